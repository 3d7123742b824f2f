/*
 * Builds a store page header holding an image banner and a horizontal list of high-score apps, and
 * forwards taps on that list to a HeaderClickCallback. Every constructor ends in initView, which
 * inflates the layout into this view, binds the two child views and wires the adapters and the
 * touch listener, so the fields are ready as soon as construction returns. Callers feed data
 * through setNewData and setHighScoreList, then push install-state changes through updateAppState,
 * which edits the wrapped items in place. The callback has to be set before the user can tap a
 * list item.
 */
package com.zenlevik.meow.store;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlevik.api.store.AppBean;
import com.zenlevik.api.store.BannerBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.setting.ItemSimpleClickListener;
import com.zenlevik.meow.store.adapter.StoreHighScoreAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HeaderLayout extends LinearLayout {
    private static final String TAG = HeaderLayout.class.getSimpleName();
    @BindView(R.id.viewpager_banner)
    BGABanner banner;
    @BindView(R.id.recycler_app)
    RecyclerView recyclerViewHighScore;
    private Context context;
    private StoreHighScoreAdapter highScoreAdapter;
    private HeaderClickCallback headerClickCallback;

    public HeaderLayout(Context context) {
        this(context, null);
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is stored before initView runs because the banner adapter and the Glide loads
     * read it.
     */
    public HeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void setHeaderClickCallback(HeaderClickCallback headerClickCallback) {
        this.headerClickCallback = headerClickCallback;
    }

    private void initView() {
        // Passing this view as root attaches the inflated layout to it and returns this view, so
        // the bind call below fills the annotated fields of this instance.
        View view = inflate(context, R.layout.layout_store_item_header, this);
        ButterKnife.bind(view);
        banner.setAdapter(new BGABanner.Adapter<ImageView, BannerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerBean model, int position) {
                // Each banner image skips the memory cache and keeps the transformed result on
                // disk; the rectangular placeholder also stands in when loading fails.
                Glide.with(context).load(model.getImageUrl()).centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.drawable.shape_place_holder_rect).error(R.drawable.shape_place_holder_rect).into(itemView);
            }
        });
        highScoreAdapter = new StoreHighScoreAdapter(context, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewHighScore.setLayoutManager(layoutManager);
        recyclerViewHighScore.setAdapter(highScoreAdapter);
        // Row taps report the whole AppItemBean, while child taps, which the adapter enables for
        // the install button, reach the callback only for apps in the UNINSTALLED state.
        recyclerViewHighScore.addOnItemTouchListener(new ItemSimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                headerClickCallback.clickAppList((AppItemBean) adapter.getItem(position));
            }

            @Override
            public void onItemLongClick(BaseViewHolder viewHolder, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AppItemBean appItemBean = (AppItemBean) adapter.getItem(position);
                AppBean appBean = appItemBean.getAppBean();
                AppState appState = appItemBean.getAppState();
                if (appState == AppState.UNINSTALLED) {
                    headerClickCallback.clickInstallButton(appBean);
                }
            }
        });
    }

    public void setNewData(List<BannerBean> list) {
        banner.setData(list, null);
    }

    public void setHighScoreList(List<AppBean> highScoreList) {
        // A null list yields an empty list, so the adapter is cleared rather than left holding old
        // items; each AppBean is wrapped in a fresh AppItemBean.
        List<AppItemBean> list = new ArrayList<>();
        if (highScoreList != null) {
            for (AppBean appBean : highScoreList) {
                list.add(new AppItemBean(appBean));
            }
        }
        highScoreAdapter.setNewData(list);
    }

    public void updateAppState(String packageName, AppState appState) {
        // Matching and changes both run on the main thread, where the adapter list is read and
        // updated. Every item with this package name is updated, and package names must be
        // non-null.
        Observable.defer(() -> Observable.from(highScoreAdapter.getData())).filter(itemBean -> itemBean.getAppBean().getPackageName().equals(packageName)).subscribeOn(AndroidSchedulers.mainThread()).subscribe(itemBean -> {
            // indexOf matches by equals, so when two items are equal the row at the first match's
            // index is the one refreshed.
            List<AppItemBean> highScoreList = highScoreAdapter.getData();
            int highScoreIndex = highScoreList.indexOf(itemBean);
            itemBean.setAppState(appState);
            // Writing the same object back and then calling setData at that index rebinds just
            // that one row.
            highScoreList.set(highScoreIndex, itemBean);
            highScoreAdapter.setData(highScoreIndex, itemBean);
        });
    }


    /**
     * Receives taps from the high-score list; clickInstallButton only receives apps whose state is
     * UNINSTALLED.
     */
    public interface HeaderClickCallback {
        void clickAppList(AppItemBean appItemBean);

        void clickInstallButton(AppBean appBean);
    }
}
