package com.zenlevik.api.account;

/**
 * The account as the server returns it; updateUser sends it with the new name only.
 */
public class UserBean {
    private String phoneNumber;
    private String username;
    private String avatarUrl;
    private String wechatNickname;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getWechatNickname() {
        return wechatNickname;
    }
}
