/*
 * Renders each AppItemBean as an app list row with a name, a circular icon, a star rating and an
 * install button that reflects the item's current AppState.
 */
package com.zenlevik.meow.store.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.zenlevik.api.store.AppBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.store.AppItemBean;
import com.zenlevik.meow.widget.GlideCircleTransform;
import com.zenlevik.meow.widget.InstallButton;

import java.util.List;

public class AppListAdapter extends BaseQuickAdapter<AppItemBean, BaseViewHolder> {
    private Context context;

    public AppListAdapter(Context context, List<AppItemBean> data) {
        super(R.layout.layout_item_app_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AppItemBean appItemBean) {
        AppBean appBean = appItemBean.getAppBean();
        holder.setText(R.id.tv_app_name, appBean.getName());

        //load app icon
        Glide.with(context).load(appBean.getIconUrl())
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.shape_place_holder_round)
                .error(R.drawable.shape_place_holder_round)
                .transform(new GlideCircleTransform(context))
                .into((ImageView) holder.getView(R.id.iv_app_icon));

        // Registering the button lets an item child click listener on the RecyclerView receive its
        // taps separately from taps on the whole row.
        holder.addOnClickListener(R.id.install_btn);

        InstallButton installButton = holder.getView(R.id.install_btn);
        RatingBar star = holder.getView(R.id.rating_bar);
        star.setStar(appBean.getStar());

        // The button shows whatever state the item holds, so changing the item's state and
        // rebinding the row updates the button.
        installButton.setAppState(appItemBean.getAppState());
    }
}
