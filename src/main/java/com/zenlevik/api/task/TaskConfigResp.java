/*
 * Response of the task config query; its data holds the task list, read through getTask, and each
 * task gives an id and an integer priority.
 */
package com.zenlevik.api.task;

import com.zenlevik.api.base.BaseResponse;

import java.util.List;

/**
 * A task config: its tasks with their priority (1 weather, 2 content).
 */
public class TaskConfigResp extends BaseResponse<TaskConfigResp.DataBean> {

    public static class DataBean {
        private List<TaskBean> task;

        public List<TaskBean> getTask() {
            return task;
        }

        /**
         * One task entry, filled only by Gson, since nothing here sets its fields.
         */
        public static class TaskBean {
            private String taskId;
            private int priority;

            public String getTaskId() {
                return taskId;
            }

            public int getPriority() {
                return priority;
            }
        }
    }
}
