/*
 * Header for the app detail list, built in code. The constructor inflates its layout into itself,
 * binds the widgets, and sets up a horizontal screenshot list. setData fills the header from an
 * AppItemBean. setDesc later replaces the description and adds the screenshots and comment count,
 * and updateCommentCount and setAppState adjust the header after that. Both setData and
 * setHeaderViewCallback must have been called before either action is tapped, because the click
 * handlers use appItemBean and headerViewCallback directly.
 */
package com.zenlevik.meow.store;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hedgehog.ratingbar.RatingBar;
import com.zenlevik.api.store.AppBean;
import com.zenlevik.api.store.AppDetailBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.store.adapter.AppScreenshotAdapter;
import com.zenlevik.meow.widget.GlideCircleTransform;
import com.zenlevik.meow.widget.InstallButton;

/**
 * Header of the app detail page: icon, name, rating and install button of the app, then its
 * description and screenshots, then the comment count and the "write a comment" action. Taps on
 * the install button and on the comment action are reported through HeaderViewCallback.
 */
public class AppDetailHeaderView extends LinearLayout {

    @BindView(R.id.iv_app_icon)
    ImageView ivAppIcon;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.install_btn)
    InstallButton installButton;
    @BindView(R.id.tv_app_desc)
    TextView tvAppDesc;
    @BindView(R.id.recycler_screenshot)
    RecyclerView recyclerScreenshot;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;

    /**
     * The constructor's context, used for string lookups and for Glide.
     */
    private Context context;
    private AppScreenshotAdapter screenshotAdapter;
    private HeaderViewCallback headerViewCallback;
    private AppItemBean appItemBean;
    /**
     * Starts at 0, so the header shows zero comments until setDesc supplies the server count.
     */
    private int commentCount;

    public AppDetailHeaderView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * inflate with this as the root attaches the layout's views to this LinearLayout and returns
     * it, so ButterKnife.bind(view) binds the fields of this header.
     */
    private void initView() {
        setOrientation(VERTICAL);
        View view = inflate(context, R.layout.layout_app_detail_header, this);
        ButterKnife.bind(view);
        // The adapter starts with no data; setDesc supplies the screenshots through setNewData.
        screenshotAdapter = new AppScreenshotAdapter(context, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerScreenshot.setLayoutManager(layoutManager);
        recyclerScreenshot.setAdapter(screenshotAdapter);
        // Shows the count string with 0 before any detail arrives.
        tvCommentCount.setText(context.getString(R.string.store_comment_count, commentCount));
    }

    public void setHeaderViewCallback(HeaderViewCallback headerViewCallback) {
        this.headerViewCallback = headerViewCallback;
    }

    /**
     * Shows what the list row already knows about the app; setDesc adds the details later.
     */
    public void setData(AppItemBean appItemBean) {
        this.appItemBean = appItemBean;
        AppBean appBean = appItemBean.getAppBean();
        tvAppName.setText(appBean.getName());
        ratingBar.setStar(appBean.getStar());
        tvAppDesc.setText(appBean.getDescription());
        // The icon is cropped to a circle. The memory cache is skipped and only the transformed
        // result is kept on disk, and the round placeholder shows while loading and on error.
        Glide.with(context).load(appBean.getIconUrl())
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.shape_place_holder_round)
                .error(R.drawable.shape_place_holder_round)
                .transform(new GlideCircleTransform(context))
                .into(ivAppIcon);
        // The install button starts from the item's state, which AppItemBean sets from the
        // installed flag.
        installButton.setAppState(appItemBean.getAppState());
    }

    /**
     * A null detail (the request failed) keeps what setData showed.
     */
    public void setDesc(AppDetailBean detailBean) {
        if (detailBean == null) {
            return;
        }
        tvAppDesc.setText(detailBean.getDescription());
        screenshotAdapter.setNewData(detailBean.getScreenshots());
        // The server count replaces any local increments that updateCommentCount made before this
        // call.
        commentCount = detailBean.getCommentCount();
        tvCommentCount.setText(context.getString(R.string.store_comment_count, commentCount));
    }

    /**
     * Counts the comment the user has just added.
     */
    public void updateCommentCount() {
        // No upper bound is checked; for example, a count of 12 becomes 13 and is shown with the
        // same string format.
        commentCount++;
        tvCommentCount.setText(context.getString(R.string.store_comment_count, commentCount));
    }

    public void setAppState(AppState appState) {
        installButton.setAppState(appState);
    }

    /**
     * Same as setAppState; used for the states the device reports back.
     */
    public void setInstallState(AppState appState) {
        setAppState(appState);
    }

    /**
     * Reads appItemBean and headerViewCallback without null checks, so setData and the callback
     * must already be set.
     */
    @OnClick(R.id.install_btn)
    void onInstallClick() {
        headerViewCallback.clickInstallBtn(appItemBean.getAppBean());
    }

    @OnClick(R.id.tv_add_comment)
    void onAddCommentClick() {
        headerViewCallback.addComment(appItemBean.getAppBean().getId());
    }

    /**
     * Implemented by the detail page to handle the two taps; both calls receive data taken from
     * the current appItemBean.
     */
    public interface HeaderViewCallback {
        void clickInstallBtn(AppBean appBean);

        void addComment(long appId);
    }
}
