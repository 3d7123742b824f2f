/*
 * Binds one app row in the settings list and shows its download state as a spinner, a numeric
 * progress circle or neither. refreshView runs on each bind. It stores the item and helper,
 * registers this holder as the helper's download callback, reads the current state by package name
 * and shows the matching views. Later changes arrive through the two callbacks, which act on the
 * holder passed to them rather than on this instance. toggleState records the new state and
 * redraws the row.
 */
package com.zenlevik.meow.setting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenlevik.meow.R;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.db.model.AppModel;
import com.zenlevik.meow.setting.bean.SettingItemBean;
import com.zenlevik.meow.store.AppStoreHelper;
import com.zenlevik.meow.widget.CircleNumberProgressbar;

public class AppHolder extends RecyclerView.ViewHolder
        implements AppStoreHelper.DownLoadCallback {
    private static final String TAG = AppHolder.class.getSimpleName();

    public LinearLayout layoutRoot;
    private TextView tvName;
    private ImageView ivIcon;
    private CircleNumberProgressbar progressbar;
    private ImageView ivLoadingBg;
    private ImageView ivLoading;
    private SettingItemBean itemBean;
    /**
     * Last known download state. It stays NONE until refreshView reads it from the helper, is then
     * updated by toggleState, and is read by the list's click handler.
     */
    private AppStoreHelper.DOWNLOAD_STATE state = AppStoreHelper.DOWNLOAD_STATE.NONE;
    private AppStoreHelper appStoreHelper;

    public AppHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View root) {
        layoutRoot = ButterKnife.findById(root, R.id.layout_item_root);
        tvName = ButterKnife.findById(root, R.id.tv_item_name);
        ivIcon = ButterKnife.findById(root, R.id.iv_item_icon);
        progressbar = ButterKnife.findById(root, R.id.progress_bar);
        ivLoadingBg = ButterKnife.findById(root, R.id.iv_loading_bg);
        ivLoading = ButterKnife.findById(root, R.id.iv_loading);
    }

    public void refreshView(Context context, SettingItemBean itemBean,
                            AppStoreHelper appStoreHelper) {
        // The holder is registered before the state is read, so the helper can report later
        // changes to it. The state is looked up by the bound app's package name.
        appStoreHelper.setDownLoadCallback(this);
        this.appStoreHelper = appStoreHelper;
        this.itemBean = itemBean;
        this.state = appStoreHelper.getDownloadStatus(itemBean.getAppModel().packageName);

        StockholmLogger.d(TAG, "refreshView: " + state);

        AppModel appModel = itemBean.getAppModel();
        tvName.setText(appModel.appName);
        // The icon loads through the application context and skips the memory cache, but the
        // resized result is cached on disk. The round placeholder shape shows while loading and on
        // error.
        Glide.with(context.getApplicationContext()).load(appModel.icon).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESULT).error(R.drawable.shape_place_holder_round).placeholder(R.drawable.shape_place_holder_round).into(ivIcon);

        // LOADING shows the spinner and its background and removes the progress circle. PROGRESS
        // hides the spinner views but keeps their space, and shows the circle. Any other state
        // hides all three and stops the rotation. toggleState repeats this mapping, so the two
        // must change together.
        if (state == AppStoreHelper.DOWNLOAD_STATE.LOADING) {
            ivLoadingBg.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            startRotation(ivLoading);
        } else if (state == AppStoreHelper.DOWNLOAD_STATE.PROGRESS) {
            ivLoadingBg.setVisibility(View.INVISIBLE);
            ivLoading.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.VISIBLE);
            stopRotation(ivLoading);
        } else {
            progressbar.setVisibility(View.GONE);
            ivLoadingBg.setVisibility(View.INVISIBLE);
            ivLoading.setVisibility(View.INVISIBLE);
            stopRotation(ivLoading);
        }
    }

    public SettingItemBean getItemBean() {
        return itemBean;
    }

    public AppStoreHelper.DOWNLOAD_STATE getState() {
        return state;
    }

    public void setState(AppStoreHelper.DOWNLOAD_STATE state) {
        this.state = state;
    }

    /**
     * A change is applied only when a holder is given and its bound package equals packageName, so
     * a report for one app does not redraw a row showing another.
     */
    @Override
    public void onDownLoadStateChanged(String packageName, AppHolder holder, AppStoreHelper.DOWNLOAD_STATE state) {
        if (holder != null) {
            StockholmLogger.d(TAG, "onDownLoadStateChanged: " + holder.toString() + "--" + state.name());
            if (packageName.equals(holder.itemBean.getAppModel().packageName)) {
                toggleState(holder,state);
            }
        }
    }

    /**
     * Passes the value to the given holder's progress circle without changing its state or which
     * views are visible.
     */
    @Override
    public void onDownLoadProgressChanged(AppHolder holder, int progress) {
        if (holder != null) {
            holder.progressbar.setProgress(progress);
        }
    }

    /**
     * The state is recorded on the target holder first, so getState returns it on the next click.
     * The views are then set the same way refreshView sets them.
     */
    public void toggleState(AppHolder holder, AppStoreHelper.DOWNLOAD_STATE state) {
        holder.setState(state);

        if (state == AppStoreHelper.DOWNLOAD_STATE.LOADING) {
            holder.ivLoadingBg.setVisibility(View.VISIBLE);
            holder.ivLoading.setVisibility(View.VISIBLE);
            holder.progressbar.setVisibility(View.GONE);
            startRotation(holder.ivLoading);
        } else if (state == AppStoreHelper.DOWNLOAD_STATE.PROGRESS) {
            holder.ivLoadingBg.setVisibility(View.INVISIBLE);
            holder.ivLoading.setVisibility(View.INVISIBLE);
            holder.progressbar.setVisibility(View.VISIBLE);
            stopRotation(holder.ivLoading);
        } else {
            holder.progressbar.setVisibility(View.GONE);
            holder.ivLoadingBg.setVisibility(View.INVISIBLE);
            holder.ivLoading.setVisibility(View.INVISIBLE);
            stopRotation(holder.ivLoading);
        }
    }

    /**
     * Turns the view a full circle around its own centre every 1500 ms, forever and at constant
     * speed because of the linear interpolator. It runs until stopRotation clears it.
     */
    private void startRotation(View v) {
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1500);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.start();
        v.setAnimation(rotate);
    }

    private void stopRotation(View v) {
        v.clearAnimation();
    }
}
