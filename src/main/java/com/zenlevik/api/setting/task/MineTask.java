/*
 * Describes one automatic task as NewTaskService lists it and as CreateReq sends it. It also moves
 * between Android components as a Parcelable. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them, and clone gives an editable copy that shares no step list with
 * the source.
 */
package com.zenlevik.api.setting.task;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * An automatic task of the device: when it starts ("H:mm"), how it repeats, how long it runs, the
 * manual trigger and its expiry (minutes), its steps and the template it was made from (0..3).
 */
public class MineTask implements Parcelable {
    /**
     * Has no setter: the id comes only from parsed JSON, a parcel or clone, and a task built with
     * the no-arg constructor keeps 0.
     */
    private int id;
    private String name;
    private boolean open;
    private String startTime;
    private int repeatType;
    private String repeatValue;
    private int durationType;
    private int durationValue;
    private boolean enableManual;
    private int invalidTime;
    private List<TaskBean> tasks;
    private int templateType;

    public MineTask() {
    }

    /**
     * Reads in the same order as writeToParcel. Adding, removing or moving a field on one side but
     * not the other shifts every later read into the wrong field.
     */
    protected MineTask(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false, matching the writes.
        open = in.readByte() != 0;
        startTime = in.readString();
        repeatType = in.readInt();
        repeatValue = in.readString();
        durationType = in.readInt();
        durationValue = in.readInt();
        enableManual = in.readByte() != 0;
        invalidTime = in.readInt();
        // Rebuilds the step list through TaskBean.CREATOR. A null list written by writeTypedList
        // comes back as null, not as an empty list.
        tasks = in.createTypedArrayList(TaskBean.CREATOR);
        templateType = in.readInt();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild a MineTask from a parcel,
     * so its name and modifiers must stay as they are.
     */
    public static final Creator<MineTask> CREATOR = new Creator<MineTask>() {
        @Override
        public MineTask createFromParcel(Parcel in) {
            return new MineTask(in);
        }

        @Override
        public MineTask[] newArray(int size) {
            return new MineTask[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeByte((byte) (open ? 1 : 0));
        dest.writeString(startTime);
        dest.writeInt(repeatType);
        dest.writeString(repeatValue);
        dest.writeInt(durationType);
        dest.writeInt(durationValue);
        dest.writeByte((byte) (enableManual ? 1 : 0));
        dest.writeInt(invalidTime);
        dest.writeTypedList(tasks);
        dest.writeInt(templateType);
    }

    /**
     * A copy whose step list is a new list of copied steps, so editing the copy leaves this task
     * as it was.
     */
    @Override
    public MineTask clone() {
        // Builds the copy by hand instead of calling super.clone(), since the class does not
        // implement Cloneable. Any new field must be copied here too, or the copy keeps that
        // field's default value.
        MineTask copy = new MineTask();
        copy.id = id;
        copy.name = name;
        copy.open = open;
        copy.startTime = startTime;
        copy.repeatType = repeatType;
        copy.repeatValue = repeatValue;
        copy.durationType = durationType;
        copy.durationValue = durationValue;
        copy.enableManual = enableManual;
        copy.invalidTime = invalidTime;
        copy.templateType = templateType;
        // A null step list stays null in the copy. Each step is rebuilt from its two fields, so a
        // field later added to TaskBean would need copying here as well.
        if (tasks != null) {
            copy.tasks = new ArrayList<>();
            for (TaskBean task : tasks) {
                TaskBean taskCopy = new TaskBean();
                taskCopy.setTaskId(task.getTaskId());
                taskCopy.setPackageName(task.getPackageName());
                copy.tasks.add(taskCopy);
            }
        }
        return copy;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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

    public int getDurationType() {
        return durationType;
    }

    public void setDurationType(int durationType) {
        this.durationType = durationType;
    }

    public int getDurationValue() {
        return durationValue;
    }

    public void setDurationValue(int durationValue) {
        this.durationValue = durationValue;
    }

    public boolean isEnableManual() {
        return enableManual;
    }

    public void setEnableManual(boolean enableManual) {
        this.enableManual = enableManual;
    }

    public int getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(int invalidTime) {
        this.invalidTime = invalidTime;
    }

    public List<TaskBean> getTasks() {
        return tasks;
    }

    public void setTasks(List<TaskBean> tasks) {
        this.tasks = tasks;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }
}
