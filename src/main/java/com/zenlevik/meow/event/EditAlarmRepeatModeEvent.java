/*
 * Carries an alarm's repeat choice as a mutable pair: an integer repeat type and a repeat string,
 * both set by the constructor and changeable through the setters.
 */
package com.zenlevik.meow.event;

public class EditAlarmRepeatModeEvent {


    public EditAlarmRepeatModeEvent(int repeatType , String repeat) {
        setRepeatType(repeatType);
        setRepeat(repeat);
    }

    private int repeatType;

    private String repeat;

    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }
}
