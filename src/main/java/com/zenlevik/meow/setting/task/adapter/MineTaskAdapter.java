/*
 * Binds each MineTask in the list to an item_mine_auto_task row, showing its start time, name,
 * invalid-time text, switch state, colour bar, repeat text and sub-task names. Clicks on the
 * switch and the card, and long clicks on the card, are registered as child events for whatever
 * listeners the host sets on the adapter. DefConfig supplies both the order and the names of the
 * sub-tasks.
 */
package com.zenlevik.meow.setting.task.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlevik.api.setting.task.MineTask;
import com.zenlevik.meow.R;
import com.zenlevik.meow.setting.task.DefConfig;
import com.zenlevik.meow.setting.task.TaskUtils;

import java.util.Collections;
import java.util.List;

public class MineTaskAdapter extends BaseQuickAdapter<MineTask, BaseViewHolder> {

    private DefConfig defConfig;

    public MineTaskAdapter(List<MineTask> data, DefConfig defConfig) {
        super(R.layout.item_mine_auto_task, data);
        this.defConfig = defConfig;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTask item) {

        helper.setText(R.id.tv_task_time, item.getStartTime());
        helper.setText(R.id.tv_task_name, item.getName());
        helper.setText(R.id.tv_task_end_time, TaskUtils.parseDurationStr(mContext, item.getInvalidTime()));
        helper.setChecked(R.id.sw_switch, item.isOpen());

        // The invalid-time label is shown only when manual mode is enabled; otherwise
        // setVisible(false) makes it INVISIBLE, so it keeps its space in the row.
        helper.setVisible(R.id.tv_task_end_time, item.isEnableManual());
        helper.addOnClickListener(R.id.sw_switch);
        helper.addOnClickListener(R.id.cv_root);
        helper.addOnLongClickListener(R.id.cv_root);
        helper.setBackgroundColor(R.id.v_line, mContext.getResources().getColor(TaskUtils.parseTaskColor(item.getTemplateType())));

        // Sorts the item's own task list in place by DefConfig order, so the stored model changes
        // on every bind; orders 4 and 1 give 4 - 1 = 3, which puts the second task first. A null
        // or empty list skips the sort, and parseTasksName still receives it.
        if (item.getTasks() != null && item.getTasks().size() > 0)
            Collections.sort(item.getTasks(), (t1, t2) ->
                    defConfig.parseTask(t1.getTaskId()).getOrder() - defConfig.parseTask(t2.getTaskId()).getOrder());
        helper.setText(R.id.tv_task_content, defConfig.parseTasksName(item.getTasks()));
        helper.setText(R.id.tv_task_repeat, TaskUtils.parseTaskRepeat(item.getRepeatType()));

    }


}
