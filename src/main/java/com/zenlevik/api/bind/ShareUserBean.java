package com.zenlevik.api.bind;

import java.io.Serializable;

/**
 * A user the device is (or may be) shared with; passed between screens as a Serializable argument.
 */
public class ShareUserBean implements Serializable {
    private String phoneNumber;
    private String username;
    private String avatarUrl;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
