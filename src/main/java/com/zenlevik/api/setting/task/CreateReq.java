/*
 * Body of both NewTaskService.createTask and updateTask, wrapping one MineTask.
 */
package com.zenlevik.api.setting.task;

public class CreateReq {
    private MineTask autoTask;

    public void setAutoTask(MineTask autoTask) {
        this.autoTask = autoTask;
    }
}
