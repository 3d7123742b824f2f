/*
 * Copies alarm fields between the local AlarmModel and the request beans of AddAlarmReq and
 * UpdateAlarmReq, using static methods only; the private constructor keeps the class from being
 * instantiated. fromAlarmModel and fromAlarmBean carry the same eight fields in opposite
 * directions: id, name, time, status, ring, repeat type, repeat value and task name. A model sent
 * through both therefore keeps those values. Each method writes only to the new object it returns.
 */
package com.zenlevik.meow.setting.clock.alarm;

import com.zenlevik.api.setting.clock.AddAlarmReq;
import com.zenlevik.api.setting.clock.UpdateAlarmReq;
import com.zenlevik.meow.db.model.AlarmModel;

public final class Convert {

    private Convert(){}

    public static AddAlarmReq.AlarmBean fromAlarmModel(AlarmModel alarmModel) {
        AddAlarmReq.AlarmBean alarmBean = new AddAlarmReq.AlarmBean();
        alarmBean.setAlarmId(alarmModel.clockAlarmId);
        alarmBean.setTime(alarmModel.time);
        alarmBean.setStatus(alarmModel.status);
        alarmBean.setRing(alarmModel.ring);
        alarmBean.setName(alarmModel.name);
        alarmBean.setRepeatType(alarmModel.repeatType);
        alarmBean.setRepeatValue(alarmModel.repeatValue);
        alarmBean.setTaskName(alarmModel.taskName);
        return alarmBean;
    }

    /**
     * The alarm id is not copied, so the returned update bean carries only the other seven fields.
     */
    public static UpdateAlarmReq.AlarmBean fromAddAlarm(AddAlarmReq.AlarmBean addAlarmBean) {
        UpdateAlarmReq.AlarmBean clockAlarmBean = new UpdateAlarmReq.AlarmBean();
        clockAlarmBean.setTime(addAlarmBean.getTime());
        clockAlarmBean.setStatus(addAlarmBean.isStatus());
        clockAlarmBean.setRing(addAlarmBean.getRing());
        clockAlarmBean.setName(addAlarmBean.getName());
        clockAlarmBean.setRepeatType(addAlarmBean.getRepeatType());
        clockAlarmBean.setRepeatValue(addAlarmBean.getRepeatValue());
        clockAlarmBean.setTaskName(addAlarmBean.getTaskName());
        return clockAlarmBean;
    }

    public static AlarmModel fromAlarmBean(AddAlarmReq.AlarmBean alarmBean) {
        AlarmModel alarmModel = new AlarmModel();
        alarmModel.status = alarmBean.isStatus();
        alarmModel.clockAlarmId = alarmBean.getAlarmId();
        alarmModel.name = alarmBean.getName();
        alarmModel.time = alarmBean.getTime();
        alarmModel.ring = alarmBean.getRing();
        alarmModel.repeatType = alarmBean.getRepeatType();
        alarmModel.repeatValue = alarmBean.getRepeatValue();
        alarmModel.taskName = alarmBean.getTaskName();
        return alarmModel;
    }
}
