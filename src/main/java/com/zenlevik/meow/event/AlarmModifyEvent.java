package com.zenlevik.meow.event;

import com.zenlevik.meow.db.model.AlarmModel;

/**
 * A clock alarm was added, changed or deleted; action is the action type string of the edit
 * screen ("action_type_add", "action_type_delete", ...).
 */
public class AlarmModifyEvent {

    private AlarmModel alarmModel;
    private String action;

    public AlarmModifyEvent(AlarmModel alarmModel, String action) {
        this.alarmModel = alarmModel;
        this.action = action;
    }

    public AlarmModel getAlarmModel() {
        return alarmModel;
    }

    public String getAction() {
        return action;
    }
}
