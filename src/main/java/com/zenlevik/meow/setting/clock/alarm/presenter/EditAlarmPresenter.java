/*
 * Creates, updates and deletes clock alarms. Each public action builds a request for ClockService
 * and runs it on the base presenter's schedulers, bound to the view's lifecycle. On a successful
 * HTTP response it writes to the local AlarmRepository and tells the view it succeeded; a non-2xx
 * response or a stream error tells the view it failed. init must run before the task-list methods,
 * because taskIdList stays null until then.
 */
package com.zenlevik.meow.setting.clock.alarm.presenter;

import com.zenlevik.api.setting.clock.AddAlarmReq;
import com.zenlevik.api.setting.clock.AddAlarmResp;
import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.api.setting.clock.UpdateAlarmReq;
import com.zenlevik.api.setting.clock.UpdateAlarmResp;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.db.repository.AlarmRepository;
import com.zenlevik.meow.setting.clock.alarm.Convert;
import com.zenlevik.meow.setting.clock.alarm.view.SetClockAlarmView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

public class EditAlarmPresenter extends BasePresenter<SetClockAlarmView> {

    /**
     * A shared, mutable list of task ids attached to the alarm. setTaskIdList fills it, and it is
     * handed to the add and update requests.
     */
    private ArrayList<String> taskIdList;
    private ClockService clockService;
    private AlarmRepository alarmRepository;
    private static final String TASK_ID_ALARM = "djkitF";

    @Inject
    public EditAlarmPresenter(ClockService clockService, AlarmRepository alarmRepository) {
        this.clockService = clockService;
        this.alarmRepository = alarmRepository;
    }

    public void init() {
        taskIdList = new ArrayList<>();
    }


    public void addClockAlarm(AddAlarmReq.AlarmBean alarm) {
        // The id is made locally before the request, so the same id goes to the server, is stored
        // by processAddSuccess and is passed back to the view.
        int alarmId = alarmRepository.generateRandId();
        alarm.setAlarmId(alarmId);

        AddAlarmReq.TaskBean task = new AddAlarmReq.TaskBean();
        task.setTasks(taskIdList);
        task.setRepeatType(alarm.getRepeatType());
        task.setRepeatValue(alarm.getRepeatValue());
        task.setStartTime(alarm.getTime());

        addAlarm(alarm, task);
    }


    private void addAlarm(AddAlarmReq.AlarmBean alarm, AddAlarmReq.TaskBean task) {
        // We need to set default task id for alarm
        if (task.getTasks().size() > 0 && !task.getTasks().contains(TASK_ID_ALARM)) {
            // For example, tasks [a, b] become [default, a, b]. An empty list stays empty, so an
            // alarm with no tasks gets no default id, and a list that already holds the default is
            // left as it is.
            task.getTasks().add(0, TASK_ID_ALARM);
        }

        AddAlarmReq req = new AddAlarmReq();
        req.setAlarm(alarm);
        req.setTask(task);


        clockService.addAlarm(req)
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(
                        resp -> {
                            // Only a 2xx response reaches the repository; the task config id from
                            // the response body is stored with the alarm.
                            if (resp.isSuccessful()) {
                                processAddSuccess(alarm, resp.body().getTaskConfigId());
                            } else {
                                getMvpView().addAlarmFail();
                            }
                        }, error -> {
                            // A network or conversion error ends the same way as a non-2xx
                            // response.
                            getMvpView().addAlarmFail();
                        });
    }

    private void processAddSuccess(AddAlarmReq.AlarmBean alarm, int taskId) {
        alarmRepository.addAlarm(alarm, taskId);
        getMvpView().addAlarmSuccess(alarm.getAlarmId());
    }

    public void updateClockAlarm(AddAlarmReq.AlarmBean bean) {
        // Unlike addAlarm, this changes taskIdList itself, so the default id stays in the
        // presenter's list after the call.
        if (taskIdList.size() > 0 && !taskIdList.contains(TASK_ID_ALARM)) {
            taskIdList.add(0, TASK_ID_ALARM);
        }

        UpdateAlarmReq updateAlarmReq = new UpdateAlarmReq();
        updateAlarmReq.setAlarm(Convert.fromAddAlarm(bean));

        UpdateAlarmReq.TaskBean task = new UpdateAlarmReq.TaskBean();
        task.setTasks(taskIdList);
        // The update task also carries the alarm's on/off status, which the add task does not set.
        task.setOpen(bean.isStatus());
        task.setRepeatType(bean.getRepeatType());
        task.setRepeatValue(bean.getRepeatValue());
        task.setStartTime(bean.getTime());
        updateAlarmReq.setTask(task);


        // The alarm id is sent as a string, e.g. 42 becomes "42".
        clockService.updateAlarm(
                String.valueOf(bean.getAlarmId()),
                updateAlarmReq)
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(
                        resp -> {
                            if (resp.isSuccessful()) {
                                processUpdateSuccess(bean, resp.body().getTaskConfigId());
                            } else {
                                getMvpView().updateAlarmFail();
                            }
                        }, error -> {
                            getMvpView().updateAlarmFail();
                        }
                );
    }

    private void processUpdateSuccess(AddAlarmReq.AlarmBean alarm, int taskId) {
        // The view is told it succeeded before the local row is updated, the reverse of the add
        // path, which stores first.
        getMvpView().updateAlarmSuccess();
        alarmRepository.updateAlarm(alarm, taskId);
    }

    public void deleteClockAlarm(AddAlarmReq.AlarmBean alarm) {
        // Only the alarm id is used, and the local row is removed only after the server reports
        // success.
        clockService.deleteAlarm(String.valueOf(alarm.getAlarmId()))
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(
                        resp -> {
                            if (resp.isSuccessful()) {
                                processDeleteSuccess(alarm.getAlarmId());
                            } else {
                                getMvpView().deleteAlarmFail();
                            }
                        }, error -> {
                            getMvpView().deleteAlarmFail();
                        }
                );
    }


    private void processDeleteSuccess(int id) {
        getMvpView().deleteAlarmSuccess();
        alarmRepository.deleteAlarm(id);
    }

    public void setTaskIdList(List<String> taskIds) {
        // Remove all task ids except the default alarm one
        for (int i = taskIdList.size() - 1; i >= 0; i--) {
            if (!TASK_ID_ALARM.equals(taskIdList.get(i))) {
                taskIdList.remove(i);
            }
        }

        taskIdList.addAll(taskIds);
    }

    public ArrayList<String> getTaskIdList() {
        // This returns the live list, not a copy, so changes the caller makes affect later add and
        // update requests.
        return taskIdList;
    }

}
