/*
 * Binds each AppManagerBean to a row the same way HiddenAppsAdapter does: name, Glide-loaded icon
 * with a rounded placeholder, and a check mark for selected items. It extends
 * BaseItemDraggableAdapter, so rows can be reordered by drag through that base class.
 */
package com.zenlevik.meow.setting.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlevik.meow.R;
import com.zenlevik.meow.setting.bean.AppManagerBean;

import java.util.List;

public class ShowingAppsAdapter extends BaseItemDraggableAdapter<AppManagerBean, BaseViewHolder> {

    private Context context;

    public ShowingAppsAdapter(Context context, int layoutResId, List<AppManagerBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AppManagerBean appManagerBean) {

        baseViewHolder.setText(R.id.tv_app_name, appManagerBean.getAppModel().appName);
        // The stored context scopes the Glide request, and the placeholder stays until the icon
        // loads.
        Glide.with(context)
                .load(appManagerBean.getAppModel().icon)
                .placeholder(R.drawable.shape_place_holder_round)
                .into((ImageView) baseViewHolder.getView(R.id.iv_app_icon));

        // Set on every bind, both ways, so a recycled row does not carry over the previous item's
        // mark.
        baseViewHolder.setVisible(R.id.iv_app_checked, appManagerBean.isSelected());
    }

}
