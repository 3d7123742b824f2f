package com.zenlevik.api.account;

/**
 * New phone number with its SMS code and the account password.
 */
public class UpdatePhoneReq {
    private String phoneNumber;
    private String verificationCode;
    private String password;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
