/*
 * Binds AppItemBean entries to the high-score rows of the store header, showing a name, a circular
 * icon, a star rating and an install button whose look follows the item's AppState. HeaderLayout
 * creates this adapter and drives its data and state updates.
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

public class StoreHighScoreAdapter extends BaseQuickAdapter<AppItemBean, BaseViewHolder> {
    private Context context;

    public StoreHighScoreAdapter(Context context, List<AppItemBean> data) {
        super(R.layout.layout_item_store_high_score, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AppItemBean appItemBean) {
        AppBean appBean = appItemBean.getAppBean();
        holder.setText(R.id.tv_app_name, appBean.getName());

        // Icons skip the memory cache and keep the circle-cropped result on disk; the round
        // placeholder also shows when loading fails.
        Glide.with(context).load(appBean.getIconUrl())
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.shape_place_holder_round)
                .error(R.drawable.shape_place_holder_round)
                .transform(new GlideCircleTransform(context))
                .into((ImageView) holder.getView(R.id.iv_app_icon));

        RatingBar star = holder.getView(R.id.rating_bar);
        star.setStar(appBean.getStar());


        // Install button taps arrive as item child clicks, which HeaderLayout turns into
        // clickInstallButton calls for uninstalled apps.
        holder.addOnClickListener(R.id.install_btn);

        InstallButton installButton = holder.getView(R.id.install_btn);

        installButton.setAppState(appItemBean.getAppState());
    }
}
