/*
 * Add, delete and update result callbacks for an alarm editor; a successful add also passes the
 * alarm id.
 */
package com.zenlevik.meow.setting.clock.alarm.view;

import com.zenlevik.meow.base.MvpView;

public interface SetClockAlarmView extends MvpView {

    void addAlarmFail();

    void addAlarmSuccess(int alarm_id);

    void deleteAlarmFail();

    void deleteAlarmSuccess();

    void updateAlarmFail();

    void updateAlarmSuccess();
}
