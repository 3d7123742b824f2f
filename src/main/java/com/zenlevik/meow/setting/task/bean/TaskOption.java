package com.zenlevik.meow.setting.task.bean;

/**
 * One selectable sub-task of an automatic task: the task id the server knows, the app package that
 * runs it, its label and description, and its sort order. Options marked conflict are mutually
 * exclusive (only one of them can be checked). installed, checked and icon are filled in per screen
 * by TaskOptionsPresenter.
 */
public class TaskOption {

    private String taskId;
    private String packageName;
    private String name;
    private String desc;
    private String icon;
    private int order;
    private boolean conflict;
    private boolean installed;
    private boolean checked;

    /**
     * A blank option: no task id, not installed, not checked, no conflict. Section headers carry
     * one so that code walking every row can read its flags.
     */
    public TaskOption() {
    }

    public TaskOption(String taskId, String packageName, String name, String desc, int order, boolean conflict) {
        this.taskId = taskId;
        this.packageName = packageName;
        this.name = name;
        this.desc = desc;
        this.order = order;
        this.conflict = conflict;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getOrder() {
        return order;
    }

    public boolean isConflict() {
        return conflict;
    }

    public boolean isInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
