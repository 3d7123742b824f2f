/*
 * Drives the auto-task list screen: it loads the user's tasks, switches one on or off, and deletes
 * one through NewTaskService. Each call shows a progress dialog, runs the request on the io
 * scheduler, handles the result on the main thread, and dismisses the dialog on both the result
 * and the error path. The view hears of a result only when the HTTP response is successful. Other
 * status codes and thrown errors are only logged, so the list on screen stays as it was.
 */
package com.zenlevik.meow.setting.task.presenter;

import com.zenlevik.api.setting.task.CreateReq;
import com.zenlevik.api.setting.task.MineTask;
import com.zenlevik.api.setting.task.NewTaskService;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.setting.task.view.AutoTaskView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AutoTaskPresenter extends BasePresenter<AutoTaskView> {

    private static final String TAG = "AutoTaskPresenter";

    /**
     * Filled by AutoTaskPresenter_MembersInjector after construction and null before that, so no
     * request may run until injection is done.
     */
    @Inject
    NewTaskService taskService;

    @Inject
    public AutoTaskPresenter() {
    }

    public void listMineTask() {

        getMvpView().showProgressDialog();
        taskService.listMineTask()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    getMvpView().dismissLoading();
                    // isSuccessful covers codes 200 to 299; a code such as 404 is only logged and
                    // the view gets no data.
                    if (resp.isSuccessful()) {
                        getMvpView().listMineTask(resp.body().getData());
                    } else {
                        StockholmLogger.e(TAG, "list mine task error,error code: " + resp.code());
                    }
                }, e -> {
                    StockholmLogger.e(TAG, "list mine task error,error: " + e.getMessage());
                    getMvpView().dismissLoading();
                });
    }

    public void switchTask(int position, MineTask task, boolean open) {
        getMvpView().showProgressDialog();

        // The clone changes, so the task held by the list keeps its old open state until the
        // server accepts; the view then applies position and open itself.
        MineTask mineTask = task.clone();
        mineTask.setOpen(open);

        CreateReq createReq = new CreateReq();
        createReq.setAutoTask(mineTask);

        // The whole task, with its new open flag, is sent as the update body, keyed by its id in
        // string form.
        taskService.updateTask(String.valueOf(mineTask.getId()), createReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    getMvpView().dismissLoading();
                    if (resp.isSuccessful()) {
                        getMvpView().switchTask(position, open);
                    } else {
                        StockholmLogger.e(TAG, "switch mine task error,error code: " + resp.code());
                    }
                }, e -> {
                    StockholmLogger.e(TAG, "switch mine task error,error: " + e.getMessage());
                    getMvpView().dismissLoading();
                });
    }

    public void deleteTask(int position, int id) {
        getMvpView().showProgressDialog();
        // Only id goes to the server; position is kept so the view knows which row to remove after
        // success.
        taskService.deleteTask(String.valueOf(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    getMvpView().dismissLoading();
                    if (resp.isSuccessful()) {
                        getMvpView().removeTask(position);
                    } else {
                        StockholmLogger.e(TAG, "delete task error,error code: " + resp.code());
                    }
                }, e -> {
                    StockholmLogger.e(TAG, "delete task error,error: " + e.getMessage());
                    getMvpView().dismissLoading();
                });
    }
}
