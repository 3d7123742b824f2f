/*
 * Callbacks for avatar upload results and long messages.
 */
package com.zenlevik.meow.profile.view;

import com.zenlevik.meow.base.MvpView;

public interface AvatarUploadView extends MvpView {
    void uploadSuccess(String url);

    void uploadFail();

    void showLongMsg(String show);
}
