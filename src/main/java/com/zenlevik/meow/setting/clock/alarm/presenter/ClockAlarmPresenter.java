/*
 * Drives the alarm list screen: it reads alarms from the local AlarmRepository for display, and
 * sends status changes and deletions to the remote ClockService. The local copy is changed only
 * after the server reports success. init() must run first, because it subscribes to
 * AlarmModifyEvent on the shared event bus and loads the list; destroy() ends that subscription.
 * Each remote call reports either a success or a fail callback to the view.
 */
package com.zenlevik.meow.setting.clock.alarm.presenter;

import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.api.setting.clock.UpdateAlarmReq;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.db.model.AlarmModel;
import com.zenlevik.meow.db.repository.AlarmRepository;
import com.zenlevik.meow.event.AlarmModifyEvent;
import com.zenlevik.meow.setting.clock.alarm.view.GetClockAlarmView;

import java.util.List;

import javax.inject.Inject;

public class ClockAlarmPresenter extends BasePresenter<GetClockAlarmView> {
    private static final String TAG = "ClockAlarmPresenter";

    private AlarmRepository alarmRepository;
    private ClockService clockService;
    private RxEventBus eventBus;

    @Inject
    public ClockAlarmPresenter(ClockService clockService, AlarmRepository alarmRepository, RxEventBus eventBus) {
        this.clockService = clockService;
        this.alarmRepository = alarmRepository;
        this.eventBus = eventBus;
    }

    public void init() {
        // The subscription stays live until destroy() is called.
        eventBus.subscribe(AlarmModifyEvent.class, event -> getMvpView().modifyAlarmResult(event));
        getClockAlarm();
    }

    /**
     * Reads only from the local store, with no network call, so the view sees what
     * updateClockAlarm and deleteClockAlarm last mirrored locally.
     */
    public void getClockAlarm() {
        List<AlarmModel> alarmList = alarmRepository.queryAlarmList();
        getMvpView().getClockAlarmSuccess(alarmList);
    }

    /**
     * Returns the stored model for one id without notifying the view.
     */
    public AlarmModel getClockAlarm(int alarmId) {
        return alarmRepository.queryAlarm(alarmId);
    }

    /**
     * The same flag goes into both the alarm part and the task part of the request, so enabling or
     * disabling an alarm also opens or closes its task. The id is sent as its decimal string, so
     * 42 becomes "42".
     */
    public void updateClockAlarm(int alarmId, boolean status) {
        UpdateAlarmReq updateAlarmReq = new UpdateAlarmReq();
        UpdateAlarmReq.AlarmBean alarmBean = new UpdateAlarmReq.AlarmBean();
        alarmBean.setStatus(status);
        UpdateAlarmReq.TaskBean taskBean = new UpdateAlarmReq.TaskBean();
        taskBean.setOpen(status);
        updateAlarmReq.setAlarm(alarmBean);
        updateAlarmReq.setTask(taskBean);

        clockService.updateAlarm(String.valueOf(alarmId), updateAlarmReq)
            .compose(applySchedulers())
            .compose(getMvpView().bindLifecycle())
            .subscribe(resp -> {
                    // The local status is written only after the server accepts the change, so a
                    // non-successful reply or an error leaves the stored alarm as it was.
                    if (resp.isSuccessful()) {
                        getMvpView().updateClockAlarmSuccess();
                        alarmRepository.updateAlarmStatus(alarmId, status);
                    } else {
                        getMvpView().updateClockAlarmFail();
                    }

                }, throwable -> getMvpView().updateClockAlarmFail()
            );
    }

    public void deleteClockAlarm(int alarmId) {
        clockService.deleteAlarm(String.valueOf(alarmId))
            .compose(applySchedulers())
            .compose(getMvpView().bindLifecycle())
            .subscribe(resp -> {
                    // The local row is removed only on a successful reply; a non-successful reply
                    // and a thrown error both end in deleteClockAlarmFail.
                    if (resp.isSuccessful()) {
                        getMvpView().deleteClockAlarmSuccess();
                        alarmRepository.deleteAlarm(alarmId);
                    } else {
                        getMvpView().deleteClockAlarmFail();
                    }
                }, throwable -> getMvpView().deleteClockAlarmFail()
            );
    }

    /**
     * Releases the bus subscription taken in init(), so modify events stop reaching this
     * presenter's view.
     */
    public void destroy() {
        eventBus.unsubscribe();
    }
}
