package com.zenlevik.api.account;

/**
 * Upload token for the avatar: the file key and the upload token it is valid for.
 */
public class AvatarTokenBean {
    private String key;
    private String uptoken;

    public String getKey() {
        return key;
    }

    public String getUptoken() {
        return uptoken;
    }
}
