/*
 * Drives the store's recommended-app list, where each AppItemBean row shows a name, a download
 * count, a description, an icon, a poster, a rating and an install button. setRecommendAppList
 * wraps raw AppBean objects into items and replaces the data. updateAppState later finds items by
 * package name and rebinds only the changed rows. The row for the last item hides its divider.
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
import com.zenlevik.meow.store.AppState;
import com.zenlevik.meow.widget.GlideCircleTransform;
import com.zenlevik.meow.widget.InstallButton;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreMainAdapter extends BaseQuickAdapter<AppItemBean, BaseViewHolder> {

    private Context context;

    public StoreMainAdapter(Context context, List<AppItemBean> data) {
        super(R.layout.layout_item_store_recommend, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AppItemBean appItemBean) {
        AppBean appBean = appItemBean.getAppBean();
        holder.setText(R.id.tv_app_name, appBean.getName())
                .setText(R.id.tv_app_downloads, context.getString(R.string.store_app_downloads, appBean.getDownloads()))
                .setText(R.id.tv_app_desc, appBean.getDescription());

        // The divider check compares with equals against the last element; for example, with 4
        // items, only rows whose item equals the item at index 3 hide the divider.
        if (getData() != null) {
            int len = getData().size();
            holder.setVisible(R.id.v_divider, !appItemBean.equals(getData().get(len - 1)));
        }

        //load app icon
        Glide.with(context).load(appBean.getIconUrl())
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.shape_place_holder_round)
                .error(R.drawable.shape_place_holder_round)
                .transform(new GlideCircleTransform(context))
                .into((ImageView) holder.getView(R.id.iv_app_icon));


        // Posters are center-cropped to fill the rectangle, while the icon above is
        // circle-transformed.
        Glide.with(context).load(appItemBean.getAppBean().getPosterUrl())
                .centerCrop()
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.shape_place_holder_rect)
                .error(R.drawable.shape_place_holder_rect)
                .into((ImageView) holder.getView(R.id.iv_app_content));

        RatingBar star = holder.getView(R.id.rating_bar);
        star.setStar(appBean.getStar());

        holder.addOnClickListener(R.id.install_btn);

        InstallButton installButton = holder.getView(R.id.install_btn);

        installButton.setAppState(appItemBean.getAppState());

    }

    public void setRecommendAppList(List<AppBean> recommendAppList) {
        // A null list becomes an empty one; every AppBean gets a new AppItemBean wrapper, and
        // states held by the previous wrappers are not copied.
        List<AppItemBean> list = new ArrayList<>();
        if (recommendAppList != null) {
            for (AppBean appBean : recommendAppList) {
                list.add(new AppItemBean(appBean));
            }
        }

        setNewData(list);
    }

    public void updateAppState(String packageName, AppState appState) {
        // Filtering is requested on the io scheduler and results are delivered on the main thread,
        // where the index lookup and setData run; every item with a matching package name is
        // updated, and package names must be non-null for equals to work.
        Observable.from(getData()).filter(itemBean -> itemBean.getAppBean().getPackageName().equals(packageName)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(itemBean -> {
            int recommendIndex = getData().indexOf(itemBean);
            // A negative index means the item is no longer in the list, for example after
            // setRecommendAppList replaced the data between filtering and delivery, so that item
            // is skipped.
            if (recommendIndex < 0) {
                return;
            }
            // The state is set on the shared object, and setData at the found index rebinds that
            // row.
            itemBean.setAppState(appState);
            setData(recommendIndex, itemBean);
        });
    }
}
