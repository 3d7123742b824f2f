/*
 * Adapter for the draggable list of downloaded apps on the settings screen. Each AppModel row
 * shows its name, its icon and a delete button that appears only when the app is removable. A
 * click on that button passes the row's position to the DeleteCallback.
 */
package com.zenlevik.meow.setting.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlevik.meow.R;
import com.zenlevik.meow.db.model.AppModel;

import java.util.List;

/**
 * 设置界面已下载应用管理显示adapter
 */
public class AppsAdapter extends BaseItemDraggableAdapter<AppModel, BaseViewHolder> {
    private Context context;

    private DeleteCallback deleteCallback;

    public AppsAdapter(Context context, int layoutResId, List<AppModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AppModel appManagerBean) {
        baseViewHolder.setText(R.id.tv_app_name, appManagerBean.appName);
        Glide.with(context).load(appManagerBean.icon).placeholder(R.drawable.shape_place_holder_round).into((ImageView) baseViewHolder.getView(R.id.iv_app_icon));
        baseViewHolder.setVisible(R.id.iv_app_delete, appManagerBean.removable);
        // The position is read at click time, so it follows drags and removals. deleteCallback is
        // called without a check, so it has to be set before any delete click.
        baseViewHolder.getView(R.id.iv_app_delete).setOnClickListener(v -> deleteCallback.onDelete(baseViewHolder.getAdapterPosition()));
    }

    public void setDeleteCallback(DeleteCallback deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    public interface DeleteCallback {
        void onDelete(int position);
    }
}
