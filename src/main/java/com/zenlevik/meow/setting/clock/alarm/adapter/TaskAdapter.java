/*
 * Binds each TaskBean to an item with its app name and a cover image that Glide loads through
 * GlideRoundCornerTransform. For every position except the last one the adapter reports, it also
 * shows a not-installed marker for uninstalled tasks, and a selected marker only for tasks that
 * are both installed and selected.
 */
package com.zenlevik.meow.setting.clock.alarm.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlevik.meow.R;
import com.zenlevik.meow.setting.clock.alarm.TaskBean;
import com.zenlevik.meow.widget.GlideRoundCornerTransform;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {

    private Context context;

    public TaskAdapter(Context context, int layoutResId, List<TaskBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TaskBean taskBean) {

        //name and cover
        baseViewHolder.setText(R.id.tv_task_name, taskBean.getAppName());
        Glide.with(context)
                .load(taskBean.getAppCover())
                .transform(new GlideRoundCornerTransform(context))
                .into((ImageView) baseViewHolder.getView(R.id.iv_task_icon));

        // status: select or not selected, not install or not
        if (baseViewHolder.getAdapterPosition() != getItemCount() - 1) {

            baseViewHolder.setVisible(R.id.iv_task_not_install, !taskBean.isInstalled());
            // The selected marker is only shown for installed tasks.
            if (taskBean.isInstalled()) {
                baseViewHolder.setVisible(R.id.iv_task_selected, taskBean.isSelected());
            } else {
                baseViewHolder.setVisible(R.id.iv_task_selected, false);
            }
        }

    }

}
