/*
 * An alarm as the server lists it, read-only. It has the fields of AddAlarmReq.AlarmBean plus
 * taskConfigId, which ties it to its task config and is the same id AddAlarmResp returns on add.
 */
package com.zenlevik.api.setting.clock;

/**
 * An alarm of the clock as the server lists it.
 */
public class AlarmBean {
    private int alarmId;
    private String time;
    private String name;
    private boolean status;
    private String ring;
    private int repeatType;
    private String repeatValue;
    private String taskName;
    private int taskConfigId;

    public int getAlarmId() {
        return alarmId;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    /**
     * Named getStatus rather than isStatus, unlike AddAlarmReq.AlarmBean.
     */
    public boolean getStatus() {
        return status;
    }

    public String getRing() {
        return ring;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public String getRepeatValue() {
        return repeatValue;
    }

    public String getTaskName() {
        return taskName;
    }

    /**
     * Zero if the server leaves the field out, the int default.
     */
    public int getTaskConfigId() {
        return taskConfigId;
    }
}
