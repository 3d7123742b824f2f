/*
 * One step of a MineTask. It travels inside the MineTask parcel through CREATOR, and
 * MineTask.clone copies it field by field.
 */
package com.zenlevik.api.setting.task;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of an automatic task: the task id and the app that runs it.
 */
public class TaskBean implements Parcelable {
    private String taskId;
    private String packageName;

    public TaskBean() {
    }

    /**
     * Reads taskId and then packageName, the order writeToParcel writes them; changing the order
     * on one side swaps the two strings.
     */
    protected TaskBean(Parcel in) {
        taskId = in.readString();
        packageName = in.readString();
    }

    /**
     * MineTask's createTypedArrayList calls this to rebuild each step, so its name and modifiers
     * must stay as they are.
     */
    public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel in) {
            return new TaskBean(in);
        }

        @Override
        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskId);
        dest.writeString(packageName);
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
