/*
 * Callbacks for a single system setting screen: receive the settings bean, show or dismiss a
 * dialog, and report whether saving succeeded or failed.
 */
package com.zenlevik.meow.setting.system.view;

import com.zenlevik.api.setting.system.SystemSettingBean;
import com.zenlevik.meow.base.MvpView;

public interface ItemSettingView extends MvpView {
    void getSystemBean(SystemSettingBean systemSettingBean);

    void showDialog();

    void dismissDialog();

    void setupSuccess();

    void setupFail();
}
