/*
 * Body of checkVerifyCode: the phone number and SMS code nested under verification. It has no
 * getters, so nothing here reads the fields back.
 */
package com.zenlevik.api.account;

public class CheckVerifyCodeReq {
    private VerificationBean verification;

    public CheckVerifyCodeReq(VerificationBean verification) {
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
