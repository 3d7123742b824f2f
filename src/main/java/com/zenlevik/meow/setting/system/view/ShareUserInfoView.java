/*
 * Callbacks for confirming a share: report success with an untyped result and show or hide
 * loading.
 */
package com.zenlevik.meow.setting.system.view;

import com.zenlevik.meow.base.MvpView;

public interface ShareUserInfoView extends MvpView {
    void shareSuccess(Object data);

    void showLoading();

    void dismissLoading();
}
