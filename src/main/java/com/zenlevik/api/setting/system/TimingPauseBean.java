package com.zenlevik.api.setting.system;

/**
 * type: 0 off, 1..4 pause for 15/30/45/60 minutes; endTime: when the pause ends (epoch ms, 0 when
 * off).
 */
public class TimingPauseBean {
    private int type;
    private long endTime;

    public TimingPauseBean(int type, long endTime) {
        this.type = type;
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    public long getEndTime() {
        return endTime;
    }
}
