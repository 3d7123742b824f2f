/*
 * Body for adding an alarm, filled through setters: an AlarmBean for the alarm and a TaskBean for
 * the tasks that run with it. Both parts carry a repeat type and repeat value, and nothing here
 * copies one to the other, so a caller who wants them to agree must set both. The answer,
 * AddAlarmResp, gives the id of the task config made for the alarm.
 */
package com.zenlevik.api.setting.clock;

import java.util.List;

/**
 * A new alarm ("HH:mm") and the task config that runs with it.
 */
public class AddAlarmReq {
    /**
     * Stays null until setAlarm is called.
     */
    private AlarmBean alarm;
    /**
     * Stays null until setTask is called.
     */
    private TaskBean task;

    public void setAlarm(AlarmBean alarm) {
        this.alarm = alarm;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    /**
     * The alarm part, with a getter and setter for every field, so it can be filled, read back and
     * changed before sending.
     */
    public static class AlarmBean {
        /**
         * Stays 0 unless set.
         */
        private int alarmId;
        /**
         * Text in "HH:mm" form, for example "07:30" for half past seven in the morning.
         */
        private String time;
        private boolean status;
        private String ring;
        private String name;
        /**
         * Pairs with repeatValue; TaskBean keeps its own copy of both.
         */
        private int repeatType;
        private String repeatValue;
        /**
         * Names the task tied to this alarm as text; the task itself is described by TaskBean.
         */
        private String taskName;

        public int getAlarmId() {
            return alarmId;
        }

        public void setAlarmId(int alarmId) {
            this.alarmId = alarmId;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getRing() {
            return ring;
        }

        public void setRing(String ring) {
            this.ring = ring;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRepeatType() {
            return repeatType;
        }

        public void setRepeatType(int repeatType) {
            this.repeatType = repeatType;
        }

        public String getRepeatValue() {
            return repeatValue;
        }

        public void setRepeatValue(String repeatValue) {
            this.repeatValue = repeatValue;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }
    }

    /**
     * The task part; only tasks has a getter, so the other fields are write-only here.
     */
    public static class TaskBean {
        /**
         * The task names to run with the alarm, as strings.
         */
        private List<String> tasks;
        private int repeatType;
        private String repeatValue;
        /**
         * Kept as text; nothing here checks its format.
         */
        private String startTime;

        public List<String> getTasks() {
            return tasks;
        }

        /**
         * Stores the list as given, not a copy, so the caller's later changes to that list change
         * what is sent.
         */
        public void setTasks(List<String> tasks) {
            this.tasks = tasks;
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
