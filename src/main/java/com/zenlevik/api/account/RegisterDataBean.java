/*
 * Result of register: the new account and its access token, exposed through getters only.
 */
package com.zenlevik.api.account;

public class RegisterDataBean {
    private UserBean user;
    private String accessToken;

    public UserBean getUser() {
        return user;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
