/*
 * Binds clock theme rows to a list of ThemeModel items and keeps a single selected row
 * highlighted. convert fills each row's name, preview image and gif hint, shows only the no-more
 * text for a themeId of -1, and paints the row whose layout position matches defaultPosition as
 * checked. Every bound root layout is remembered, so a click can repaint all known rows at once
 * and move defaultPosition to the clicked row, which later rebinds then keep.
 */
package com.zenlevik.meow.setting.clock.skin;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlevik.meow.R;
import com.zenlevik.meow.db.model.ThemeModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 闹钟主题列表Adapter
 */

public class ClockThemeAdapter extends BaseQuickAdapter<ThemeModel, BaseViewHolder> {

    /**
     * This is the row drawn as checked. As an int field it starts at 0, so the first row is
     * checked until setDefault or a click changes it.
     */
    private int defaultPosition;

    /**
     * Holds at most one adapter position, since every add follows a clear.
     */
    private Set<Integer> checkedPositions = new HashSet<>();
    /**
     * Root layouts seen while binding, repainted together on a click; as a set, a recycled layout
     * bound again is stored once.
     */
    private Set<RelativeLayout> allLayouts = new HashSet<>();

    private Context context;


    public ClockThemeAdapter(Context context, List<ThemeModel> skins) {
        super(R.layout.layout_item_clock_theme, skins);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeModel themeModel) {
        ImageView ivSkin = helper.getView(R.id.iv_skin);
        TextView tvGifTip = helper.getView(R.id.tv_gif_tip);

        TextView tvNoMore = helper.getView(R.id.tv_no_more);
        RelativeLayout layoutRoot = helper.getView(R.id.layout_theme_root);

        // A themeId of -1 gets no name, no image and no gif hint, only the no-more text, and it
        // also gets no click handler.
        if (themeModel.themeId == -1) {
            helper.setText(R.id.tv_skin_name, "");
            ivSkin.setVisibility(View.INVISIBLE);
            tvNoMore.setVisibility(View.VISIBLE);
            tvGifTip.setVisibility(View.INVISIBLE);
        } else {
            helper.setText(R.id.tv_skin_name, themeModel.name);
            ivSkin.setVisibility(View.VISIBLE);
            tvNoMore.setVisibility(View.INVISIBLE);

            // The checked background is set for the default row, the unchecked one for the rest.
            if (defaultPosition == helper.getLayoutPosition()) {
                //默认选中
                layoutRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_clock_theme_checked));
                allLayouts.add(layoutRoot);
                checkedPositions.clear();
                checkedPositions.add(helper.getAdapterPosition());
            } else {
                layoutRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_clock_theme_unchecked));
            }


            if (!allLayouts.contains(layoutRoot)) {
                allLayouts.add(layoutRoot);
            }

            // A click on the already checked position does nothing. Otherwise every remembered
            // layout is painted unchecked except this one, and defaultPosition moves here so that
            // rebinding this row keeps it checked.
            layoutRoot.setOnClickListener(v -> {
                if (!checkedPositions.contains(helper.getAdapterPosition())) {
                    for (RelativeLayout rootLayout: allLayouts) {
                        if (!rootLayout.equals(layoutRoot)) {
                            rootLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_clock_theme_unchecked));
                        } else {
                            rootLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_clock_theme_checked));
                        }
                    }
                    checkedPositions.clear();
                    checkedPositions.add(helper.getAdapterPosition());
                    defaultPosition = helper.getLayoutPosition();
                }

            });


            if (!TextUtils.isEmpty(themeModel.gifUrl)) {
                tvGifTip.setVisibility(View.VISIBLE);
            } else {
                tvGifTip.setVisibility(View.INVISIBLE);
            }

            // Previews skip Glide's memory cache but keep the resized result on disk; the same
            // round placeholder shows while loading and on error.
            Glide.with(context)
                    .load(themeModel.url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.shape_place_holder_round)
                    .error(R.drawable.shape_place_holder_round)
                    .into(ivSkin);
        }
    }

    /**
     * Only convert reads defaultPosition, so the highlight appears only when rows are bound after
     * this call.
     */
    public void setDefault(int adapterPosition) {
        defaultPosition = adapterPosition;
    }
}
