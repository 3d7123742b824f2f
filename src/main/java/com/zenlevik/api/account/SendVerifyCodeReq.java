package com.zenlevik.api.account;

/**
 * type: 0 sign-up, 1 reset password, -1 change phone.
 */
public class SendVerifyCodeReq {
    private String phoneNumber;
    private int type;

    public SendVerifyCodeReq(String phoneNumber, int type) {
        this.phoneNumber = phoneNumber;
        this.type = type;
    }
}
