package com.zenlevik.api.account;

/**
 * Links the WeChat identity behind the authorization code to the logged-in account.
 */
public class BindWechatReq {
    private WechatBean wechat;

    public BindWechatReq(WechatBean wechat) {
        this.wechat = wechat;
    }

    public static class WechatBean {
        private String code;

        public WechatBean(String code) {
            this.code = code;
        }
    }
}
