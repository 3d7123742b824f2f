/*
 * Callbacks for a device settings screen: name loads and renames, a progress dialog, a missing
 * device, a rejected name, visibility of the auto display and admin items, and unbind failure.
 */
package com.zenlevik.meow.profile.view;

import com.zenlevik.meow.base.MvpView;

public interface DeviceSettingView extends MvpView {
    void getDeviceName(String deviceName);

    void onRenameSuccess(String newName);

    void showProgressDialog();

    void dismissProgressDialog();

    void onNoDevice();

    void onNameIllegal();

    void autoDisPlayConfig(boolean isVisible);

    void unbindDeviceFail();

    void showAdminMenu(boolean isAdmin);

    void onGetDeviceNameSuccess(String deviceName);
}
