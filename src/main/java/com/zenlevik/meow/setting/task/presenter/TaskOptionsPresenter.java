/*
 * Prepares the task options shown in the picker and tracks which ones are checked. loadOptions
 * must run first: it takes the option list from DefConfig, marks each item as installed or not
 * using AppRepository, copies in the app icon, sets the checked flags from the given task, and
 * keeps the list for later calls. switchTaskChecked toggles one entry and refreshes the view, and
 * submitCheckedTask turns the checked entries into TaskBeans sorted by DefConfig order.
 */
package com.zenlevik.meow.setting.task.presenter;

import android.content.Context;

import com.zenlevik.api.setting.task.MineTask;
import com.zenlevik.api.setting.task.TaskBean;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.db.model.AppModel;
import com.zenlevik.meow.db.repository.AppRepository;
import com.zenlevik.meow.setting.task.DefConfig;
import com.zenlevik.meow.setting.task.bean.TaskOption;
import com.zenlevik.meow.setting.task.bean.TaskOptions;
import com.zenlevik.meow.setting.task.view.TaskOptionsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class TaskOptionsPresenter extends BasePresenter<TaskOptionsView> {

    @Inject
    AppRepository appRepository;
    @Inject
    DefConfig defConfig;
    @Inject
    Context context;

    /**
     * Set by loadOptions and read by the other two methods, whose positions index this list.
     */
    List<TaskOptions> taskOptions;

    @Inject
    public TaskOptionsPresenter() {
    }

    public void loadOptions(MineTask mineTask) {

        taskOptions = defConfig.getTaskOptions();

        for (int i = 0; i < taskOptions.size(); i++) {

            TaskOptions options = taskOptions.get(i);

            // Header rows carry no option, so there is nothing to update.
            if (options.isHeader) {
                continue;
            }
            TaskOption option = options.getOptionTask();

            // Looked up by package name; null when there is no app record.
            AppModel appModel = appRepository.getAppModel(option.getPackageName());

            // the voice task counts as installed even without an app record
            if (appModel != null || option.getTaskId().equals("djkitF")) {
                taskOptions.get(i).getOptionTask().setInstalled(true);
                if (appModel != null) {
                    taskOptions.get(i).getOptionTask().setIcon(appModel.icon);
                }
            } else {
                taskOptions.get(i).getOptionTask().setInstalled(false);
            }

            // Reset first, so a check left from an earlier load does not carry over; only ids
            // found in mineTask's list are checked again. A null mineTask leaves every option
            // unchecked.
            taskOptions.get(i).getOptionTask().setChecked(false);

            if (mineTask != null)
                for (TaskBean task : mineTask.getTasks()) {
                    if (task.getTaskId().equals(option.getTaskId())) {
                        taskOptions.get(i).getOptionTask().setChecked(true);
                        break;
                    }
                }
        }

        getMvpView().listTaskOptions(taskOptions);
    }


    public void switchTaskChecked(int position) {

        if (taskOptions.get(position).isHeader)
            return;

        TaskOption option = taskOptions.get(position).getOptionTask();

        // For a conflicting option, every other conflicting option is unchecked first, so after
        // the call the tapped one is at most the only checked option among them.
        if (option.isConflict()) {
            for (int i = 0; i < taskOptions.size(); i++) {
                if (taskOptions.get(i).getOptionTask().isConflict()
                        && !option.getTaskId().equals(taskOptions.get(i).getOptionTask().getTaskId())) {
                    taskOptions.get(i).getOptionTask().setChecked(false);
                }
            }
        }
        // option is the same object as the entry at position, and the loop skipped it by id, so
        // isChecked() still holds the value from before the tap.
        taskOptions.get(position).getOptionTask().setChecked(!option.isChecked());
        getMvpView().refreshList();
    }

    public void submitCheckedTask() {

        ArrayList<TaskBean> taskBeans = new ArrayList<>();
        for (TaskOptions option : taskOptions) {
            if (option.getOptionTask().isChecked()) {
                TaskBean taskBean = new TaskBean();
                taskBean.setPackageName(option.getOptionTask().getPackageName());
                taskBean.setTaskId(option.getOptionTask().getTaskId());
                taskBeans.add(taskBean);
            }
        }

        // Sorted by the order from getTaskOption; orders 5 and 2 give 5 - 2 = 3, so the second
        // bean goes first before the list is handed to the view.
        Collections.sort(taskBeans, (t1, t2) ->
                defConfig.getTaskOption(t1.getTaskId()).getOptionTask().getOrder() -
                        defConfig.getTaskOption(t2.getTaskId()).getOptionTask().getOrder());
        getMvpView().submitCheckedTask(taskBeans);
    }


}
