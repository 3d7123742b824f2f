/*
 * Callbacks for the main system settings screen: the settings bean, admin and auto display menu
 * visibility, device naming with its success, invalid-name and no-device outcomes, separate
 * progress show and dismiss calls, tick updates and an unbind failure.
 */
package com.zenlevik.meow.setting.system.view;

import com.zenlevik.api.setting.system.SystemSettingBean;
import com.zenlevik.meow.base.MvpView;

public interface SystemSettingView extends MvpView {

    void getSystemBean(SystemSettingBean systemSettingBean);

    void showAdminMenu(boolean adminMenu);

    void autoDisPlayConfig(boolean have);

    void getDeviceName(String deviceName);

    void onRenameSuccess(String deviceName);

    void onNameIllegal();

    void onNoDevice();

    void onInitialComplete();

    void showProgressDialog();

    void dismissProgressDialog();

    void onTick(long l, long total);

    void unbindDeviceFail();
}
