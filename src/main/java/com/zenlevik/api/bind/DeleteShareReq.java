/*
 * Body of deleteShareUser, shaped like AddShareReq: the other user's phone number nested under
 * user.
 */
package com.zenlevik.api.bind;

public class DeleteShareReq {
    private UserBean user;

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {
        private String phoneNumber;

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }
}
