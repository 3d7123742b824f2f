/*
 * Binds each AppCommentBean to a comment row showing the user name, a date rebuilt with localized
 * year, month and day units, a star rating, expandable text with a fallback string when the
 * content is empty, and one of two dividers.
 */
package com.zenlevik.meow.store.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.zenlevik.api.store.AppCommentBean;
import com.zenlevik.meow.R;

import java.util.List;

public class AppDetailAdapter extends BaseQuickAdapter<AppCommentBean, BaseViewHolder> {
    private Context context;

    public AppDetailAdapter(Context context, List<AppCommentBean> data) {
        super(R.layout.layout_item_app_comment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AppCommentBean commentBean) {

        holder.setText(R.id.tv_user_name, commentBean.getUsername());
        // The date must have three '-'-separated parts in year, month, day order; with fewer
        // parts, the indexing on the next line throws.
        String[] dates = commentBean.getDate().split("-");
        String date = dates[0] + context.getString(R.string.common_year) + dates[1] + context.getString(R.string.common_month) + dates[2] + context.getString(R.string.common_day);
        holder.setText(R.id.tv_date, date);

        RatingBar ratingBar = holder.getView(R.id.rating_bar);
        ratingBar.setStar(commentBean.getStar());

        String content = commentBean.getContent();
        if (TextUtils.isEmpty(content)) {
            content = context.getString(R.string.store_no_comment);
        }

        ExpandableTextView expandableView = holder.getView(R.id.tv_content);
        expandableView.setText(content);

        // the last item shows the full-width divider instead of the inset one
        holder.setVisible(R.id.divider_not_full, holder.getLayoutPosition() != getData().size());
        // Both checks compare the layout position with the data count; with 5 comments, only a row
        // at layout position 5 gets the full divider, and that row also loses the inset one.
        holder.setVisible(R.id.divider_full, holder.getLayoutPosition() == getData().size() ? true : false);
    }
}
