package com.zenlevik.meow.event;

/**
 * The user's avatar was uploaded; avatarUrl is its new address.
 */
public class EditAvatarEvent {

    private String avatarUrl;

    public EditAvatarEvent(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
