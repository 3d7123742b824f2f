/*
 * Edits the system settings that are stored as one JSON string in AppConfigPreference. Each update
 * method reads that string and parses it with SystemSettingBean.get. It changes the target fields
 * and sends the whole bean to SystemService. On success it writes bean.toString() back, so the
 * next read starts from the updated values. If parsing yields null, the method reports failure
 * without making a request. init parses the same string for the view.
 */
package com.zenlevik.meow.setting.system.presenter;

import android.text.TextUtils;

import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.api.setting.system.SystemSettingBean;
import com.zenlevik.api.setting.system.UpdateSystemConfigReq;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.preference.AppConfigPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.setting.system.view.ItemSettingView;

import javax.inject.Inject;

/**
 * 描述:系统设置子项中介
 */
public class ItemSettingPresenter extends BasePresenter<ItemSettingView> {
	private static final String TAG = "ItemSettingPresenter";
	@Inject
	public ItemSettingPresenter(SystemService systemService, PreferenceFactory preferenceFactory) {
		this.systemService = systemService;
		appConfigPreference = preferenceFactory.create(AppConfigPreference.class);
	}

	private SystemService systemService;
	private AppConfigPreference appConfigPreference;

	/**
	 * 初始化用户偏好配置
	 */
	public void init() {
		// An empty string is not parsed, and the view then receives null, so getSystemBean must
		// accept a null bean.
		String jsonSetting = appConfigPreference.getSystemConfig();
		SystemSettingBean settingBean = null;
		if (!TextUtils.isEmpty(jsonSetting)) {
			settingBean = SystemSettingBean.get(jsonSetting);
		}
		getMvpView().getSystemBean(settingBean);
	}

	/**
	 * 更新亮度
	 */
	public void updateBrightness(boolean isAutoBrightness, int brightness) {
		// Unlike init, this does not check for an empty string; a null result from
		// SystemSettingBean.get reports failure and returns without showing a dialog.
		String jsonSetting = appConfigPreference.getSystemConfig();
		SystemSettingBean settingBean = SystemSettingBean.get(jsonSetting);
		if (settingBean == null) {
			getMvpView().setupFail();
			return;
		}
		// Both brightness fields are overwritten together. With isAutoBrightness true and
		// brightness 80, the request carries those two values plus every other field as stored.
		settingBean.setAutoBrightness(isAutoBrightness);
		settingBean.setBrightness(brightness);
		// The dialog is shown only after the bean is ready, so the early return above never leaves
		// a dialog open.
		getMvpView().showDialog();
		systemService.updateSystemConfig(new UpdateSystemConfigReq(settingBean))
				.compose(applySchedulers())
				.compose(getMvpView().bindLifecycle())
				.subscribe(response -> {
					getMvpView().dismissDialog();
					if (response.isSuccessful()) {
						getMvpView().setupSuccess();
						// Only a successful response updates the stored string, which later reads
						// pass back into SystemSettingBean.get.
						appConfigPreference.setSystemConfig(settingBean.toString());
					} else {
						getMvpView().setupFail();
					}
				}, throwable -> {
					// On error the failure is reported before the dialog closes, the reverse of
					// the response path.
					StockholmLogger.d(TAG, throwable.toString());
					getMvpView().setupFail();
					getMvpView().dismissDialog();
				});
	}

	/**
	 * 更新警报音量
	 */
	public void updateAlarmVolume(int alarmVolume) {
		String jsonSetting = appConfigPreference.getSystemConfig();
		// Same read-and-parse step as updateBrightness; a null bean reports failure without a
		// request.
		SystemSettingBean settingBean = SystemSettingBean.get(jsonSetting);
		if (settingBean == null) {
			getMvpView().setupFail();
			return;
		}
		// Only the alarm volume changes; all other fields are sent as they were last stored.
		settingBean.setAlarmVolume(alarmVolume);
		getMvpView().showDialog();
		systemService.updateSystemConfig(new UpdateSystemConfigReq(settingBean))
				.compose(applySchedulers())
				.compose(getMvpView().bindLifecycle())
				.subscribe(response -> {
					getMvpView().dismissDialog();
					if (response.isSuccessful()) {
						getMvpView().setupSuccess();
						// Stored only when the server accepts the change, so a failed request
						// leaves the previous volume in the preference.
						appConfigPreference.setSystemConfig(settingBean.toString());
					} else {
						getMvpView().setupFail();
					}
				}, throwable -> {
					StockholmLogger.d(TAG, throwable.toString());
					getMvpView().setupFail();
					getMvpView().dismissDialog();
				});

	}

	/**
	 * 更新媒体音量
	 */
	public void updateMediaVolume(int mediaVolume) {
		String jsonSetting = appConfigPreference.getSystemConfig();
		SystemSettingBean settingBean = SystemSettingBean.get(jsonSetting);
		if (settingBean == null) {
			getMvpView().setupFail();
			return;
		}
		// Only the media volume changes, for example 7, while the stored alarm volume and
		// brightness are resent unchanged.
		settingBean.setMediaVolume(mediaVolume);
		getMvpView().showDialog();
		systemService.updateSystemConfig(new UpdateSystemConfigReq(settingBean))
				.compose(applySchedulers())
				.compose(getMvpView().bindLifecycle())
				.subscribe(response -> {
					getMvpView().dismissDialog();
					if (response.isSuccessful()) {
						getMvpView().setupSuccess();
						// Persisting after success keeps the preference in step with what the
						// server accepted.
						appConfigPreference.setSystemConfig(settingBean.toString());
					} else {
						getMvpView().setupFail();
					}
				}, throwable -> {
					StockholmLogger.d(TAG, throwable.toString());
					getMvpView().setupFail();
					getMvpView().dismissDialog();
				});
	}
}
