/*
 * Callbacks a presenter invokes on an alarm list screen to deliver loaded alarms, pass on
 * modification events, and report whether a delete or update failed or succeeded.
 */
package com.zenlevik.meow.setting.clock.alarm.view;

import com.zenlevik.meow.base.MvpView;
import com.zenlevik.meow.db.model.AlarmModel;
import com.zenlevik.meow.event.AlarmModifyEvent;

import java.util.List;

public interface GetClockAlarmView extends MvpView  {
    void getClockAlarmSuccess( List<AlarmModel> alarmModels);

    void modifyAlarmResult(AlarmModifyEvent event);

    void deleteClockAlarmFail();

    void deleteClockAlarmSuccess();

    void updateClockAlarmFail();

    void updateClockAlarmSuccess();
}
