package com.zenlevik.meow.event;

/**
 * Sent when the timing pause screen closes; endTime is when the pause ends.
 */
public class TimingPauseResult {

    private long endTime;

    public TimingPauseResult(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
