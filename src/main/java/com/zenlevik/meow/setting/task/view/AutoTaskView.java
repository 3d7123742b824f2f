/*
 * Callbacks a presenter uses to show the user's own task list, switch a row on or off or remove it
 * by adapter position, and show or hide a progress dialog.
 */
package com.zenlevik.meow.setting.task.view;

import com.zenlevik.api.setting.task.MineTask;
import com.zenlevik.meow.base.MvpView;

import java.util.List;

public interface AutoTaskView extends MvpView {
    void listMineTask(List<MineTask> mineTaskList);

    void switchTask(int position, boolean open);

    void showProgressDialog();

    void dismissLoading();

    void removeTask(int position);
}
