/*
 * Callbacks for the night mode screen: receive the system settings bean, show or hide a progress
 * dialog with one boolean, and report save success or failure.
 */
package com.zenlevik.meow.setting.system.view;

import com.zenlevik.api.setting.system.SystemSettingBean;
import com.zenlevik.meow.base.MvpView;

public interface NightModeView extends MvpView {
    void getSystemBean(SystemSettingBean systemSettingBean);

    void showProgressDialog(boolean show);

    void setupSuccess();

    void setupFail();
}
