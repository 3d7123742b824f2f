/*
 * Result of AccountService.bindWechat; it has no setters and no constructor arguments, so only
 * deserialization fills these fields.
 */
package com.zenlevik.api.account;

/**
 * The account after a WeChat link.
 */
public class BindWeChatDataBean {
    private String username;
    private String avatarUrl;
    private String wechatNickname;

    public String getUsername() {
        return username;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getWechatNickname() {
        return wechatNickname;
    }
}
