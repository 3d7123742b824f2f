package com.zenlevik.meow.setting.task.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of the sectioned task option list: either a section header (isHeader, header) or an
 * option.
 */
public class TaskOptions extends SectionEntity<TaskOption> {

    /**
     * A header row. It holds a blank option (not installed, not checked, no conflict) rather than
     * null, because the presenter and the fragment read the option flags of every row.
     */
    public TaskOptions(boolean isHeader, String header) {
        super(isHeader, header);
        this.t = new TaskOption();
    }

    public TaskOptions(TaskOption option) {
        super(option);
    }

    public TaskOption getOptionTask() {
        return t;
    }
}
