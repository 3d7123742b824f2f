/*
 * Body of verifyPassword; the password is set after construction, not passed in.
 */
package com.zenlevik.api.account;

public class VerifyPasswordReq {
    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
