/*
 * Carries the code nested under user, together with the device's IMEI and push registration id, in
 * the same shape as the device part of LoginReq and RegisterReq.
 */
package com.zenlevik.api.account;

/**
 * WeChat login with the authorization code WeChat handed back.
 */
public class WechatLoginReq {
    private UserBean user;
    private DeviceBean device;

    public WechatLoginReq(UserBean user, DeviceBean device) {
        this.user = user;
        this.device = device;
    }

    /**
     * Holds only the code, not the phone number and password that LoginReq's UserBean holds.
     */
    public static class UserBean {
        private String code;

        public UserBean(String code) {
            this.code = code;
        }
    }

    public static class DeviceBean {
        private String imei;
        private String registrationId;

        public DeviceBean(String imei, String registrationId) {
            this.imei = imei;
            this.registrationId = registrationId;
        }
    }
}
