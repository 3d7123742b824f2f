/*
 * Carries a new username to whoever subscribes to this event.
 */
package com.zenlevik.meow.event;

/**
 * The user was renamed.
 */
public class EditUsernameEvent {

    private String username;

    public EditUsernameEvent(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
