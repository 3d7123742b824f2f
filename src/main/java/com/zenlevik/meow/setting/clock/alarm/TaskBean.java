package com.zenlevik.meow.setting.clock.alarm;

/**
 * One tile of the alarm broadcast screen: an app that can be played after the alarm (weather,
 * news, music, FM) or the trailing "more" tile, which has no task id.
 */
public class TaskBean {

    private String appName;
    private boolean selected;
    private String taskId;
    private boolean installed;
    /**
     * Drawable resource id of the tile's cover.
     */
    private int appCover;
    private String packageName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public boolean isInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public int getAppCover() {
        return appCover;
    }

    public void setAppCover(int appCover) {
        this.appCover = appCover;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
