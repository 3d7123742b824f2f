/*
 * Body for updating the clock config: the same two switches as ClockConfigBean, with the skin sent
 * only by its themeId.
 */
package com.zenlevik.api.setting.clock;

public class ClockConfigUpdateReq {
    private boolean skinAutoChange;
    private boolean openSecondSound;
    private long themeId;

    public ClockConfigUpdateReq(boolean skinAutoChange, boolean openSecondSound, long themeId) {
        this.skinAutoChange = skinAutoChange;
        this.openSecondSound = openSecondSound;
        this.themeId = themeId;
    }
}
