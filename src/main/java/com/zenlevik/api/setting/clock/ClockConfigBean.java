/*
 * Holds the clock's skin and sound switches and its current skin. toString serializes the whole
 * bean, including the nested ClockThemeBean, with a new Gson for each call.
 */
package com.zenlevik.api.setting.clock;

import com.google.gson.Gson;

/**
 * The clock's config, kept on the phone as the JSON that toString() gives.
 */
public class ClockConfigBean {
    private boolean skinAutoChange;
    private boolean openSecondSound;
    private ClockThemeBean skin;

    public boolean isSkinAutoChange() {
        return skinAutoChange;
    }

    public void setSkinAutoChange(boolean skinAutoChange) {
        this.skinAutoChange = skinAutoChange;
    }

    public boolean isOpenSecondSound() {
        return openSecondSound;
    }

    public void setOpenSecondSound(boolean openSecondSound) {
        this.openSecondSound = openSecondSound;
    }

    public ClockThemeBean getSkin() {
        return skin;
    }

    public void setSkin(ClockThemeBean skin) {
        this.skin = skin;
    }

    @Override
    public String toString() {
        // Renaming or adding fields changes this JSON, so text saved earlier may then read back
        // with missing or default values.
        return new Gson().toJson(this);
    }
}
