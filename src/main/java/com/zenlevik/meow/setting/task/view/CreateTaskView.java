/*
 * Callbacks for a task editing screen: show a task, show or hide progress, and report a successful
 * creation.
 */
package com.zenlevik.meow.setting.task.view;

import com.zenlevik.api.setting.task.MineTask;
import com.zenlevik.meow.base.MvpView;

public interface CreateTaskView extends MvpView {
    void loadTask(MineTask mineTask);

    void showProgressDialog();

    void dismissLoading();

    void createTaskSuccess();
}
