/*
 * Renders a sectioned list of TaskOptions, where header rows carry a title and item rows show one
 * TaskOption's icon, name, description, check box and not-installed marker. Icons load through
 * Glide: one fixed task id uses a bundled drawable, and every other option uses its own icon with
 * a rounded placeholder. The choice of divider reads the next entry in getData(), so how a row
 * looks depends on where headers sit in the list.
 */
package com.zenlevik.meow.setting.task.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlevik.meow.R;
import com.zenlevik.meow.setting.task.bean.TaskOption;
import com.zenlevik.meow.setting.task.bean.TaskOptions;

import java.util.List;

public class TaskOptionsAdapter extends BaseSectionQuickAdapter<TaskOptions, BaseViewHolder> {

    /**
     * Context passed to Glide.with for every icon load.
     */
    private Context context;

    public TaskOptionsAdapter(Context context, List<TaskOptions> data) {
        super(R.layout.item_task_options, R.layout.item_task_option_header, data);
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TaskOptions item) {
        // The header at layout position 0 hides its divider and spacer, so nothing is drawn above
        // the first section.
        helper.setVisible(R.id.v_divider,helper.getLayoutPosition() != 0);
        helper.setVisible(R.id.v_span,helper.getLayoutPosition() != 0);
        helper.setText(R.id.tv_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskOptions item) {

        TaskOption taskOption = item.getOptionTask();

        // This id always gets the local drawable and never reads getIcon().
        if (taskOption.getTaskId().equals("djkitF")) {
            Glide.with(context).load(R.drawable.ic_task_voice)
                    .into((ImageView) helper.getView(R.id.iv_task_icon));
        } else {
            Glide.with(context).load(taskOption.getIcon())
                    .placeholder(R.drawable.shape_place_holder_round)
                    .into((ImageView) helper.getView(R.id.iv_task_icon));
        }

        helper.setText(R.id.tv_task_name, taskOption.getName());
        helper.setText(R.id.tv_task_desc, taskOption.getDesc());
        helper.setChecked(R.id.cb_task_checked, taskOption.isChecked());
        // The marker is shown only for options whose isInstalled() is false.
        helper.setVisible(R.id.iv_task_not_install,!taskOption.isInstalled());

        // the last item of a section gets the full-width divider
        if(helper.getAdapterPosition() == getData().size()-1 || getData().get(helper.getAdapterPosition()+1).isHeader) {
            // Reached when the row ends a section. The size check runs first, so get(position + 1)
            // is never read past the end; for data [H, A, B, H, C], B (next is a header) and C
            // (last entry) get the full divider, while A gets the short one.
            helper.setVisible(R.id.divider,false);
            helper.setVisible(R.id.full_divider,true);
        } else {
            helper.setVisible(R.id.divider,true);
            // Uses GONE rather than setVisible(false), so the hidden full divider takes no space.
            helper.getView(R.id.full_divider).setVisibility(View.GONE);
        }
    }
}
