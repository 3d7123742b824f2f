/*
 * Builds the body of ClockService.updateAlarm from an alarm part and a task part. Each part is
 * filled through setters, and the fields have no getters.
 */
package com.zenlevik.api.setting.clock;

import java.util.List;

/**
 * Changed fields of an alarm and of its task config.
 */
public class UpdateAlarmReq {
    /**
     * Either part stays null when its setter is not called.
     */
    private AlarmBean alarm;
    private TaskBean task;

    public void setAlarm(AlarmBean alarm) {
        this.alarm = alarm;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    /**
     * The boolean and int fields have no unset state, so an AlarmBean whose setStatus or
     * setRepeatType was never called carries false and 0.
     */
    public static class AlarmBean {
        private String time;
        private boolean status;
        private String ring;
        private String name;
        private int repeatType;
        private String repeatValue;
        private String taskName;

        public void setTime(String time) {
            this.time = time;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setRing(String ring) {
            this.ring = ring;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRepeatType(int repeatType) {
            this.repeatType = repeatType;
        }

        public void setRepeatValue(String repeatValue) {
            this.repeatValue = repeatValue;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }
    }

    /**
     * This nested TaskBean is a different type from com.zenlevik.api.setting.task.TaskBean: here
     * tasks are plain strings, not objects with a task id and a package name.
     */
    public static class TaskBean {
        private List<String> tasks;
        private boolean open;
        private int repeatType;
        private String repeatValue;
        private String startTime;

        public void setTasks(List<String> tasks) {
            this.tasks = tasks;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public void setRepeatType(int repeatType) {
            this.repeatType = repeatType;
        }

        public void setRepeatValue(String repeatValue) {
            this.repeatValue = repeatValue;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
