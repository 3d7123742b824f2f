/*
 * Callbacks for the device info screen: deliver ROM info, pass whether auto display is already
 * enabled, and show or hide a progress dialog.
 */
package com.zenlevik.meow.setting.system.view;

import com.zenlevik.api.rom.RomInfoResp;
import com.zenlevik.meow.base.MvpView;

public interface DeviceInfoView extends MvpView {
    void onRomInfoGet(RomInfoResp romInfoResp);

    void getDeviceConfig(boolean enableAutoDisplay);

    void showProgressDialog(boolean show);
}
