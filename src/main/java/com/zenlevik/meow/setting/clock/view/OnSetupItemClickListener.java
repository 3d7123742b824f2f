/*
 * Item click callback that also receives the item's checked state.
 */
package com.zenlevik.meow.setting.clock.view;

import com.zenlevik.meow.widget.SetupItemView;

public interface OnSetupItemClickListener extends SetupItemView.OnSetupItemClickListener {
    void onItemClicked(SetupItemView v, boolean isChecked);
}
