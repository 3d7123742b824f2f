/*
 * Pairs a night time string with a flag for whether the screen saver is on. Unlike most events
 * here, the constructor assigns the fields directly, and both stay settable afterwards.
 */
package com.zenlevik.meow.event;

public class NightModeResult {

    private String nightTime;
    private boolean openScreenSaver;

    public NightModeResult(String nightTime, boolean openScreenSaver) {
        this.nightTime = nightTime;
        this.openScreenSaver = openScreenSaver;
    }

    public String getNightTime() {
        return nightTime;
    }

    public void setNightTime(String nightTime) {
        this.nightTime = nightTime;
    }

    public boolean isOpenScreenSaver() {
        return openScreenSaver;
    }

    public void setOpenScreenSaver(boolean openScreenSaver) {
        this.openScreenSaver = openScreenSaver;
    }
}
