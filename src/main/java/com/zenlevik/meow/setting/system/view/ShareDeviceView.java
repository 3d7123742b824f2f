/*
 * Callbacks for the device sharing list: receive the users the device is shared with, confirm a
 * removal, and show or hide loading.
 */
package com.zenlevik.meow.setting.system.view;

import com.zenlevik.api.bind.ShareUserBean;
import com.zenlevik.meow.base.MvpView;

import java.util.List;

public interface ShareDeviceView extends MvpView {
    void getUserSuccess(List<ShareUserBean> userShareBeanList);

    void deleteUserSuccess();

    void showLoading();

    void dismissLoading();
}
