/*
 * Callbacks to show a list of task options, hand back the checked tasks as an ArrayList of
 * TaskBean, and refresh the displayed list.
 */
package com.zenlevik.meow.setting.task.view;

import com.zenlevik.api.setting.task.TaskBean;
import com.zenlevik.meow.base.MvpView;
import com.zenlevik.meow.setting.task.bean.TaskOptions;

import java.util.ArrayList;
import java.util.List;

public interface TaskOptionsView extends MvpView {
    void listTaskOptions(List<TaskOptions> list);

    void submitCheckedTask(ArrayList<TaskBean> taskBeans);

    void refreshList();
}
