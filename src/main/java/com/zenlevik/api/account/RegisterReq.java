/*
 * Body of AccountService.register, filled in one step by its constructor with the SMS code, the
 * credentials, the device and an optional WechatBean. Nothing here reads the fields back.
 */
package com.zenlevik.api.account;

/**
 * Sign-up with the SMS code; wechat is null for a plain sign-up and links that WeChat identity
 * otherwise.
 */
public class RegisterReq {
    private String verificationCode;
    private UserBean user;
    private DeviceBean device;
    private WechatBean wechat;

    public RegisterReq(String verificationCode, UserBean user, DeviceBean device, WechatBean wechat) {
        this.verificationCode = verificationCode;
        this.user = user;
        this.device = device;
        this.wechat = wechat;
    }

    /**
     * This is its own class, not the shared account UserBean, so only the phone number and
     * password are sent.
     */
    public static class UserBean {
        private String phoneNumber;
        private String password;

        public UserBean(String phoneNumber, String password) {
            this.phoneNumber = phoneNumber;
            this.password = password;
        }
    }

    /**
     * Has the same fields as LoginReq.DeviceBean and WechatLoginReq.DeviceBean but is a separate
     * class.
     */
    public static class DeviceBean {
        private String imei;
        private String registrationId;

        public DeviceBean(String imei, String registrationId) {
            this.imei = imei;
            this.registrationId = registrationId;
        }
    }
}
