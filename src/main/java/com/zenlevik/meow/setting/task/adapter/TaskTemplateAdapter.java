/*
 * Binds MineTask templates to item_task_template rows, showing start time, name, colour bar,
 * sub-task names and repeat text. A template whose type is 3 shows the ly_add_more layout in place
 * of ly_template, and every other type shows ly_template.
 */
package com.zenlevik.meow.setting.task.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlevik.api.setting.task.MineTask;
import com.zenlevik.meow.R;
import com.zenlevik.meow.setting.task.DefConfig;
import com.zenlevik.meow.setting.task.TaskUtils;

import java.util.List;

public class TaskTemplateAdapter extends BaseQuickAdapter<MineTask, BaseViewHolder> {

    private DefConfig defConfig;

    public TaskTemplateAdapter(List<MineTask> data, DefConfig defConfig) {
        super(R.layout.item_task_template, data);
        this.defConfig = defConfig;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTask item) {

        helper.setText(R.id.tv_task_time, item.getStartTime());
        helper.setText(R.id.tv_task_name, item.getName());
        // The value from parseTaskColor is set directly as a background resource, not resolved to
        // a colour first.
        helper.setBackgroundRes(R.id.v_line, TaskUtils.parseTaskColor(item.getTemplateType()));
        // The task list is not sorted here, so names follow the order in which the list is stored.
        helper.setText(R.id.tv_task_content, defConfig.parseTasksName(item.getTasks()));
        helper.setText(R.id.tv_task_repeat, TaskUtils.parseTaskRepeat(item.getRepeatType()));

        // Exactly one of the two layouts is visible for each row, and the other is INVISIBLE.
        helper.setVisible(R.id.ly_template, item.getTemplateType() != 3);
        helper.setVisible(R.id.ly_add_more, item.getTemplateType() == 3);
    }


}
