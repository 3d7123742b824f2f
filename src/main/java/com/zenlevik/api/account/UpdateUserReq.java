/*
 * Body of AccountService.updateUser, filled through its setter after construction.
 */
package com.zenlevik.api.account;

public class UpdateUserReq {
    private UserBean user;

    public void setUser(UserBean user) {
        this.user = user;
    }
}
