/*
 * Wraps the list of checked TaskBean items as one result. The list reference is stored and
 * returned as is, so the sender and the receiver share one list.
 */
package com.zenlevik.meow.event;

import com.zenlevik.api.setting.task.TaskBean;

import java.util.ArrayList;

public class TaskOptionsResult {

    private ArrayList<TaskBean> checkedTask;

    public TaskOptionsResult(ArrayList<TaskBean> checkedTask) {
        this.checkedTask = checkedTask;
    }

    public ArrayList<TaskBean> getCheckedTask() {
        return checkedTask;
    }

    public void setCheckedTask(ArrayList<TaskBean> checkedTask) {
        this.checkedTask = checkedTask;
    }
}
