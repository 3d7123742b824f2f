/*
 * Maps one alarm to a DBFlow table row (see AlarmModel_Table). An alarm is built empty for loading
 * from the database, or copied from one of two API alarm beans. Both bean constructors also store
 * the device MAC address as bytes in uuid. The field defaults for name and status only survive the
 * no-argument path until loadFromCursor or a bean constructor overwrites them.
 */
package com.zenlevik.meow.db.model;

import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.zenlevik.api.setting.clock.AddAlarmReq;
import com.zenlevik.api.setting.clock.AlarmBean;

import java.io.Serializable;

public class AlarmModel extends BaseModel implements Serializable {

    /**
     * Auto-increment primary key set by AlarmModel_Table.updateAutoIncrement after an insert;
     * while it is 0 the adapter's exists() reports false.
     */
    public int id;
    public int clockAlarmId;
    public String time;
    public String name = "闹钟";
    public boolean status = true; // 开关状态
    public String ring;
    public int repeatType;
    public String repeatValue;
    public String taskName;
    /**
     * Raw bytes of the MAC address string, produced with the platform default charset, so it is
     * matched by byte content rather than as text.
     */
    public Blob uuid;
    public int taskConfigId;

    public AlarmModel() {

    }

    /**
     * taskConfigId comes from the separate taskId argument rather than the bean; a null macAddress
     * throws NullPointerException at the getBytes call.
     */
    public AlarmModel(AddAlarmReq.AlarmBean alarmBean, String macAddress, int taskId) {
        clockAlarmId = alarmBean.getAlarmId();
        time = alarmBean.getTime();
        name = alarmBean.getName();
        status = alarmBean.isStatus();
        ring = alarmBean.getRing();
        repeatValue = alarmBean.getRepeatValue();
        repeatType = alarmBean.getRepeatType();
        taskName = alarmBean.getTaskName();
        uuid = new Blob(macAddress.getBytes());
        taskConfigId = taskId;
    }

    /**
     * Same copy as the request-bean constructor, except taskConfigId is read from the bean and
     * status from getStatus().
     */
    public AlarmModel(AlarmBean alarmBean, String macAddress) {
        clockAlarmId = alarmBean.getAlarmId();
        time = alarmBean.getTime();
        name = alarmBean.getName();
        status = alarmBean.getStatus();
        ring = alarmBean.getRing();
        repeatValue = alarmBean.getRepeatValue();
        repeatType = alarmBean.getRepeatType();
        taskName = alarmBean.getTaskName();
        uuid = new Blob(macAddress.getBytes());
        taskConfigId = alarmBean.getTaskConfigId();
    }

}
