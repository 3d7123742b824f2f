/*
 * Carries the device's system config in both directions: getSystemConfig returns it and
 * UpdateSystemConfigReq sends it back. get and toString convert it with Gson, so the text toString
 * gives can be turned back into the same values by get.
 */
package com.zenlevik.api.setting.system;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The device's system config. It is kept on the phone as the JSON that toString() gives and read
 * back with get().
 */
public class SystemSettingBean {
    private boolean enableNightMode;
    private String nightModeStartTime;
    private String nightModeEndTime;
    private int nightModeType;
    /**
     * JSON without a timingPause member leaves this null, because Gson leaves absent fields at
     * their Java defaults. The ints and booleans fall back to 0 and false in the same way.
     */
    private TimingPauseBean timingPause;
    private int mediaVolume;
    private int alarmVolume;
    private boolean autoBrightness;
    private int brightness;

    /**
     * Null for a null, empty or unparsable text.
     */
    public static SystemSettingBean get(String json) {
        try {
            // Makes a fresh Gson on each call. JsonSyntaxException, which malformed text throws,
            // is a JsonParseException and so is caught below.
            return new Gson().fromJson(json, SystemSettingBean.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // Default Gson skips null fields, so a config without times or timingPause is written
        // without those keys, and get restores them as null.
        return new Gson().toJson(this);
    }

    public boolean isEnableNightMode() {
        return enableNightMode;
    }

    public void setEnableNightMode(boolean enableNightMode) {
        this.enableNightMode = enableNightMode;
    }

    public String getNightModeStartTime() {
        return nightModeStartTime;
    }

    public void setNightModeStartTime(String nightModeStartTime) {
        this.nightModeStartTime = nightModeStartTime;
    }

    public String getNightModeEndTime() {
        return nightModeEndTime;
    }

    public void setNightModeEndTime(String nightModeEndTime) {
        this.nightModeEndTime = nightModeEndTime;
    }

    public int getNightModeType() {
        return nightModeType;
    }

    public void setNightModeType(int nightModeType) {
        this.nightModeType = nightModeType;
    }

    public TimingPauseBean getTimingPause() {
        return timingPause;
    }

    public void setTimingPause(TimingPauseBean timingPause) {
        this.timingPause = timingPause;
    }

    public int getMediaVolume() {
        return mediaVolume;
    }

    public void setMediaVolume(int mediaVolume) {
        this.mediaVolume = mediaVolume;
    }

    public int getAlarmVolume() {
        return alarmVolume;
    }

    public void setAlarmVolume(int alarmVolume) {
        this.alarmVolume = alarmVolume;
    }

    public boolean isAutoBrightness() {
        return autoBrightness;
    }

    public void setAutoBrightness(boolean autoBrightness) {
        this.autoBrightness = autoBrightness;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }
}
