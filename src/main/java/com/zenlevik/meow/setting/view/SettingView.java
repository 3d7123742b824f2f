/*
 * Callbacks a presenter uses to update the settings screen. They cover the plugin list and its
 * empty state, the device name and device guide, install and uninstall results, a progress
 * indicator, and the update flow from the new-version notice through to a failed download.
 */
package com.zenlevik.meow.setting.view;

import com.zenlevik.meow.base.MvpView;
import com.zenlevik.meow.db.model.AppModel;
import com.zenlevik.meow.setting.bean.SettingItemBean;

import java.util.List;

public interface SettingView extends MvpView {

    void onGetAppsSuccess(List<SettingItemBean> appsList);

    void showEmptyView(boolean isVisible);

    void onGetDeviceNameSuccess(String deviceName);

    void showDeviceGuide();

    void onInstallApp(SettingItemBean itemBean);

    void onInstallAppFail(String packageName);

    void onUninstallSuccess(String packageName);

    void showProgressDialog(boolean show);

    void onNewVersionFound(String versionName, String versionDesc);

    void onDownloadFail();

    void showDownloadPluginDialog(boolean update, AppModel appModel);
}
