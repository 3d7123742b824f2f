package com.zenlevik.api.account;

import java.io.Serializable;

/**
 * A WeChat identity not yet linked to an account; it travels between the WeChat screens as an
 * intent extra and goes back to the server with the login or register request that links it.
 */
public class WechatBean implements Serializable {
    private String unionId;
    private String nickname;
    private String avatarUrl;

    public String getUnionId() {
        return unionId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
