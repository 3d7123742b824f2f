/*
 * Body of updatePassword: the old and new passwords nested under password. Unlike resetPassword,
 * no phone number or SMS code is sent.
 */
package com.zenlevik.api.account;

public class UpdatePasswordReq {
    private PasswordBean password;

    public UpdatePasswordReq(PasswordBean password) {
        this.password = password;
    }

    public static class PasswordBean {
        private String oldPassword;
        private String newPassword;

        public PasswordBean(String oldPassword, String newPassword) {
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
        }
    }
}
