package com.zenlevik.meow.setting.task;

import com.zenlevik.api.setting.task.MineTask;
import com.zenlevik.api.setting.task.TaskBean;
import com.zenlevik.meow.common.TaskConstant;
import com.zenlevik.meow.setting.task.bean.TaskOption;
import com.zenlevik.meow.setting.task.bean.TaskOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Local task configuration: the catalogue of task options (grouped in sections) and the task
 * templates offered when creating an automatic task. One instance is shared app-wide
 * (ApplicationModule), and the option list it returns is the same mutable list on every call:
 * TaskOptionsPresenter writes the installed, checked and icon flags into it.
 */
public class DefConfig {

    /**
     * Voice reminder task; the device runs it itself, so it needs no plugin app.
     */
    private static final String TASK_ID_VOICE = "djkitF";

    private static final String PACKAGE_LAUNCHER = "com.zenlevik.launcher";
    private static final String PACKAGE_WEATHER = "com.zenlevik.weather";
    private static final String PACKAGE_NEWS = "com.zenlevik.news";
    private static final String PACKAGE_MUSIC = "com.zenlevik.music";
    private static final String PACKAGE_FM = "com.zenlevik.fm";

    /**
     * Template types; each has its own colour (TaskUtils.parseTaskColor). Type 3 is the blank
     * "add more" template.
     */
    private static final int TEMPLATE_MORNING = 0;
    private static final int TEMPLATE_NOON = 1;
    private static final int TEMPLATE_NIGHT = 2;
    private static final int TEMPLATE_BLANK = 3;

    private final List<TaskOptions> taskOptions = new ArrayList<>();
    private final List<MineTask> tempTasks = new ArrayList<>();

    public DefConfig() {
        // Broadcasts: may be combined freely.
        taskOptions.add(new TaskOptions(true, "语音播报"));
        taskOptions.add(new TaskOptions(new TaskOption(TASK_ID_VOICE, PACKAGE_LAUNCHER,
                "语音提醒", "到点播放语音提醒", 1, false)));
        taskOptions.add(new TaskOptions(new TaskOption(TaskConstant.TASK_ID_WEATHER, PACKAGE_WEATHER,
                "天气播报", "播报当天的天气", 2, false)));
        // Contents: each plays audio, so only one of them can be chosen.
        taskOptions.add(new TaskOptions(true, "内容播放"));
        taskOptions.add(new TaskOptions(new TaskOption(TaskConstant.TASK_ID_NEWS, PACKAGE_NEWS,
                "新闻", "播放最新的新闻", 3, true)));
        taskOptions.add(new TaskOptions(new TaskOption(TaskConstant.TASK_ID_MUSIC, PACKAGE_MUSIC,
                "音乐播放", "播放推荐的音乐", 4, true)));
        taskOptions.add(new TaskOptions(new TaskOption(TaskConstant.TASK_ID_FM, PACKAGE_FM,
                "FM收听", "收听电台节目", 5, true)));

        tempTasks.add(template(TEMPLATE_MORNING, "早安唤醒", "7:00", 1, "1,2,3,4,5", 2,
                TASK_ID_VOICE, TaskConstant.TASK_ID_WEATHER, TaskConstant.TASK_ID_NEWS));
        tempTasks.add(template(TEMPLATE_NOON, "午间音乐", "12:30", 3, "", 4,
                TaskConstant.TASK_ID_MUSIC));
        tempTasks.add(template(TEMPLATE_NIGHT, "睡前电台", "22:00", 3, "", 4,
                TaskConstant.TASK_ID_FM));
        tempTasks.add(template(TEMPLATE_BLANK, "", "", 0, "", 4));
    }

    /**
     * A template task: enabled, not manually triggered, with the duration of the given preset.
     */
    private MineTask template(int templateType, String name, String startTime, int repeatType,
                              String repeatValue, int durationType, String... taskIds) {
        MineTask mineTask = new MineTask();
        mineTask.setTemplateType(templateType);
        mineTask.setName(name);
        mineTask.setStartTime(startTime);
        mineTask.setRepeatType(repeatType);
        mineTask.setRepeatValue(repeatValue);
        mineTask.setDurationType(durationType);
        mineTask.setDurationValue(TaskUtils.parseTaskDuration(durationType));
        mineTask.setEnableManual(false);
        mineTask.setInvalidTime(60);
        mineTask.setOpen(true);
        List<TaskBean> tasks = new ArrayList<>();
        for (String taskId : taskIds) {
            TaskBean taskBean = new TaskBean();
            taskBean.setTaskId(taskId);
            taskBean.setPackageName(parseTask(taskId).getPackageName());
            tasks.add(taskBean);
        }
        mineTask.setTasks(tasks);
        return mineTask;
    }

    public List<MineTask> getTempTasks() {
        return tempTasks;
    }

    public List<TaskOptions> getTaskOptions() {
        return taskOptions;
    }

    /**
     * The catalogue row of a task id, or null when the id is not in the catalogue.
     */
    public TaskOptions getTaskOption(String taskId) {
        for (TaskOptions options : taskOptions) {
            if (!options.isHeader && options.getOptionTask().getTaskId().equals(taskId)) {
                return options;
            }
        }
        return null;
    }

    /**
     * The option of a task id. An id the catalogue does not know gets a blank option (order 0, no
     * name), so sorting still works and the name list leaves it out.
     */
    public TaskOption parseTask(String taskId) {
        TaskOptions options = getTaskOption(taskId);
        return options != null ? options.getOptionTask() : new TaskOption();
    }

    /**
     * The option names of the tasks joined with "、", e.g. "天气播报、新闻"; "" for a null or empty
     * list.
     */
    public String parseTasksName(List<TaskBean> tasks) {
        StringBuilder builder = new StringBuilder();
        if (tasks != null) {
            for (TaskBean task : tasks) {
                String name = parseTask(task.getTaskId()).getName();
                if (name == null) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append("、");
                }
                builder.append(name);
            }
        }
        return builder.toString();
    }
}
