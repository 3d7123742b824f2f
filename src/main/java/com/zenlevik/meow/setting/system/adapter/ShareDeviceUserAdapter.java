/*
 * Shows each ShareUserBean as one row of a shared-user list. Glide loads the avatar with rounded
 * corners into the header image, showing a placeholder while it loads and a default avatar on
 * error. The username goes into the name text. The divider is shown on every row except the last.
 */
package com.zenlevik.meow.setting.system.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlevik.api.bind.ShareUserBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.widget.GlideRoundCornerTransform;

import java.util.List;

/**
 * 描述:共享人适配器
 */
public class ShareDeviceUserAdapter extends BaseQuickAdapter<ShareUserBean, BaseViewHolder> {
	/**
	 * Context passed to Glide and to the corner transform; it is supplied at construction and is
	 * never reassigned.
	 */
	private Context context;

	public ShareDeviceUserAdapter(Context context, int layoutResId, List<ShareUserBean> data) {
		super(layoutResId, data);
		this.context = context;
	}

	/**
	 * Compares the row position with getData().size() - 1, so with three rows only position 2
	 * hides its divider; a single row shows none.
	 */
	@Override
	protected void convert(BaseViewHolder helper, ShareUserBean item) {
		Glide.with(context)
				.load(item.getAvatarUrl())
				.placeholder(R.drawable.shape_place_holder_rect)
				.transform(new GlideRoundCornerTransform(context, 2))
				.error(R.drawable.ic_default_avatar)
				.into((ImageView) helper.getView(R.id.iv_share_user_header));
		helper.setText(R.id.tv_share_user_name, item.getUsername());

		// hide the divider below the last item
		helper.setVisible(R.id.divider, helper.getAdapterPosition() != getData().size() - 1);
	}
}
