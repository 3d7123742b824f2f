/*
 * Callbacks for looking up a user to share with: deliver the found user and show or hide loading.
 */
package com.zenlevik.meow.setting.system.view;

import com.zenlevik.api.bind.ShareUserBean;
import com.zenlevik.meow.base.MvpView;

public interface SharePhoneInputView extends MvpView {

    void getInfoSuccess(ShareUserBean shareUserBean);

    void showLoading();

    void dismissLoading();

}
