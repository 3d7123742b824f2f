/*
 * Shows one screenshot per URL string, loaded by Glide with the memory cache off, the transformed
 * result cached on disk and a rectangular placeholder shown while loading and on failure.
 */
package com.zenlevik.meow.store.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlevik.meow.R;

import java.util.List;

public class AppScreenshotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public AppScreenshotAdapter(Context context, List<String> data) {
        super(R.layout.layout_item_app_screenshot, data);
        this.context = context;
    }

    /**
     * Each list item is the image URL itself.
     */
    @Override
    protected void convert(BaseViewHolder helper, String url) {

        ImageView imageView = helper.getView(R.id.iv_screenshot);
        Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.drawable.shape_place_holder_rect).error(R.drawable.shape_place_holder_rect).into(imageView);
    }
}
