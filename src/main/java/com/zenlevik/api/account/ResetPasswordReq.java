/*
 * Body of AccountService.resetPassword: the new password, plus the phone number and SMS code under
 * verification. The code is the one SendVerifyCodeReq type 1 requests.
 */
package com.zenlevik.api.account;

public class ResetPasswordReq {
    private String password;
    private VerificationBean verification;

    public ResetPasswordReq(String password, VerificationBean verification) {
        this.password = password;
        this.verification = verification;
    }

    public static class VerificationBean {
        private String phoneNumber;
        private String code;

        public VerificationBean(String phoneNumber, String code) {
            this.phoneNumber = phoneNumber;
            this.code = code;
        }
    }
}
