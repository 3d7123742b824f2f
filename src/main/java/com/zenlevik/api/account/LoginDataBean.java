package com.zenlevik.api.account;

/**
 * Login answer: the user and its token, or, for a WeChat login not linked to any account yet,
 * only the WeChat identity.
 */
public class LoginDataBean {
    private UserBean user;
    private String accessToken;
    private WechatBean wechat;

    public UserBean getUser() {
        return user;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public WechatBean getWechat() {
        return wechat;
    }
}
