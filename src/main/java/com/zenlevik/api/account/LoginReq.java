package com.zenlevik.api.account;

/**
 * Phone and password login; wechat is null for a plain login and links that WeChat identity
 * otherwise.
 */
public class LoginReq {
    private UserBean user;
    private DeviceBean device;
    private WechatBean wechat;

    public LoginReq(UserBean user, DeviceBean device, WechatBean wechat) {
        this.user = user;
        this.device = device;
        this.wechat = wechat;
    }

    public static class UserBean {
        private String phoneNumber;
        private String password;

        public UserBean(String phoneNumber, String password) {
            this.phoneNumber = phoneNumber;
            this.password = password;
        }
    }

    /**
     * The phone: its IMEI and its push registration id.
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
