/*
 * Edits one auto task for the create or edit screen and sends it to the server. init must run
 * first: it stores a clone of the given task, every update method then writes into that clone, and
 * the view is loaded from the original. sync2Server checks the name and start time, marks the task
 * open, and then either creates it (isTemp true) or updates it by id (isTemp false). Non-zero
 * error codes in the response body become messages through ErrorCode, while HTTP failures and
 * exceptions are only logged.
 */
package com.zenlevik.meow.setting.task.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zenlevik.api.setting.task.CreateReq;
import com.zenlevik.api.setting.task.MineTask;
import com.zenlevik.api.setting.task.NewTaskService;
import com.zenlevik.api.setting.task.TaskBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.errorcode.ErrorCode;
import com.zenlevik.meow.setting.task.DefConfig;
import com.zenlevik.meow.setting.task.view.CreateTaskView;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateTaskPresenter extends BasePresenter<CreateTaskView> {

    private static final String TAG = "CreateTaskPresenter";

    /**
     * When true, sync2Server calls createTask; when false, it calls updateTask.
     */
    private boolean isTemp;
    /**
     * Working copy of the task; null until init runs, so any update call made before init throws.
     */
    private MineTask mineTask;

    @Inject
    Context context;
    @Inject
    NewTaskService taskService;
    @Inject
    DefConfig defConfig;

    @Inject
    public CreateTaskPresenter() {
    }

    public void init(boolean isTemp, MineTask mineTask) {
        this.isTemp = isTemp;

        // Edits go into the clone only and never reach the caller's object.
        this.mineTask = mineTask.clone();
        getMvpView().loadTask(mineTask);
    }

    public void updateRepeat(int type, String value) {
        mineTask.setRepeatType(type);
        mineTask.setRepeatValue(value);
    }

    public void updateDuration(int type, int value) {
        mineTask.setDurationType(type);
        mineTask.setDurationValue(value);
    }

    public void updateStartTime(String startTime) {
        mineTask.setStartTime(startTime);
    }

    public void updateInvalidDuration(int value) {
        mineTask.setInvalidTime(value);
    }


    public void updateTaskList(ArrayList<TaskBean> list) {

        if (list != null && list.size() > 0) {
            // Sorted by DefConfig order before storing; orders 3 and 1 give 3 - 1 = 2, so the
            // second task goes first. A null or empty list is stored without a sort.
            Collections.sort(list, (t1, t2) ->
                    defConfig.parseTask(t1.getTaskId()).getOrder() - defConfig.parseTask(t2.getTaskId()).getOrder());
        }
        mineTask.setTasks(list);
    }

    public void updateManual(boolean checked) {
        mineTask.setEnableManual(checked);
    }


    public void sync2Server(String taskName) {

        // A null or empty name stops here with a message, before any progress dialog is shown.
        if (TextUtils.isEmpty(taskName)) {
            getMvpView().showMsg(context.getString(R.string.task_no_name_notice));
            return;
        }

        if (TextUtils.isEmpty(mineTask.getStartTime())) {
            getMvpView().showMsg(context.getString(R.string.task_no_time_notice));
        } else {
            getMvpView().showProgressDialog();

            // The name and the open flag are set only after both checks pass, so a rejected
            // attempt leaves the working copy unchanged.
            mineTask.setName(taskName);
            mineTask.setOpen(true);
            if (!isTemp) {
                updateTask(mineTask);
            } else {
                createTask(mineTask);
            }
        }
    }


    private void updateTask(MineTask mineTask) {

        CreateReq createReq = new CreateReq();
        createReq.setAutoTask(mineTask);

        taskService.updateTask(String.valueOf(mineTask.getId()), createReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {

                    getMvpView().dismissLoading();
                    if (resp.isSuccessful()) {
                        // An errorCode of 0 means the server accepted the task; any other value
                        // shows its message, and createTaskSuccess is skipped.
                        if (resp.body().getErrorCode() != 0) {
                            getMvpView().showMsg(ErrorCode.getMessage(context, resp.body().getErrorCode()));
                            return;
                        }
                        getMvpView().createTaskSuccess();
                    } else {
                        StockholmLogger.e(TAG, "create task  error,error code: " + resp.code());
                    }

                }, throwable -> {
                    StockholmLogger.e(TAG, "create task error,error: " + throwable.getMessage());
                    getMvpView().dismissLoading();
                });
    }

    private void createTask(MineTask mineTask) {
        CreateReq createReq = new CreateReq();
        createReq.setAutoTask(mineTask);

        taskService.createTask(createReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    getMvpView().dismissLoading();
                    // A failed HTTP status or a missing body is only logged, and the method stops
                    // before it reads the error code.
                    if (!resp.isSuccessful() || resp.body() == null) {
                        StockholmLogger.e(TAG, "create task  error,error code: " + resp.code());
                        return;
                    }
                    if (resp.body().getErrorCode() != 0) {
                        getMvpView().showMsg(ErrorCode.getMessage(context, resp.body().getErrorCode()));
                        return;
                    }
                    getMvpView().createTaskSuccess();

                }, e -> {
                    StockholmLogger.e(TAG, "create task error,error: " + e.getMessage());
                    getMvpView().dismissLoading();
                });
    }
}
