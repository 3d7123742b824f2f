package com.zenlevik.meow.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;

/**
 * The adapter library's SimpleClickListener with the long press on a row reported with the row's
 * holder; long presses on child views are not reported.
 */
public abstract class ItemSimpleClickListener extends SimpleClickListener {

    public abstract void onItemLongClick(BaseViewHolder viewHolder, View view, int position);

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        RecyclerView list = (RecyclerView) view.getParent();
        onItemLongClick((BaseViewHolder) list.getChildViewHolder(view), view, position);
    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
