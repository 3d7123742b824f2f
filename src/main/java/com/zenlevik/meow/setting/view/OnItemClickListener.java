/*
 * Callback that reports a clicked item's position together with its AppModel.
 */
package com.zenlevik.meow.setting.view;

import com.zenlevik.meow.db.model.AppModel;

public interface OnItemClickListener {
    void onItemClicked(int position, AppModel appModel);
}
