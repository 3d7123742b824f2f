/*
 * Manages the night mode part of the system settings that are stored as JSON in
 * AppConfigPreference. init parses the stored string for the view, passing null when it is empty.
 * The boolean updateSystemSetting changes only the night mode flag of the stored bean. The bean
 * overload sends a bean supplied by the caller. Both store bean.toString() only after the server
 * accepts the change.
 */
package com.zenlevik.meow.setting.system.presenter;

import android.text.TextUtils;

import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.api.setting.system.SystemSettingBean;
import com.zenlevik.api.setting.system.UpdateSystemConfigReq;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.preference.AppConfigPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.setting.system.view.NightModeView;

import javax.inject.Inject;

public class NightModePresenter extends BasePresenter<NightModeView> {
	@Inject
	public NightModePresenter(PreferenceFactory preferenceFactory, SystemService systemService) {
		this.systemService = systemService;
		appConfigPreference = preferenceFactory.create(AppConfigPreference.class);
	}

	private SystemService systemService;
	private AppConfigPreference appConfigPreference;

	/**
	 * An empty stored string gives the view a null bean.
	 */
	public void init() {
		String jsonSetting = appConfigPreference.getSystemConfig();
		SystemSettingBean settingBean = null;
		if (!TextUtils.isEmpty(jsonSetting)) {
			settingBean = SystemSettingBean.get(jsonSetting);
		}
		getMvpView().getSystemBean(settingBean);
	}

	public void updateSystemSetting(boolean enableNightMode) {
		String jsonSettingBean = appConfigPreference.getSystemConfig();
		// TextUtils.isDigitsOnly also returns true for an empty string, so a missing config fails
		// here, as does an all-digit one, before any parsing.
		if (TextUtils.isDigitsOnly(jsonSettingBean)) {
			getMvpView().setupFail();
			return;
		}
		SystemSettingBean settingBean = SystemSettingBean.get(jsonSettingBean);
		if (settingBean == null) {
			getMvpView().setupFail();
			return;
		}
		// The dialog opens only after both checks pass, so the early returns leave no dialog open.
		getMvpView().showProgressDialog(true);
		settingBean.setEnableNightMode(enableNightMode);

		systemService.updateSystemConfig(new UpdateSystemConfigReq(settingBean))
				.compose(applySchedulers())
				.compose(getMvpView().bindLifecycle())
				.subscribe(response -> {
					getMvpView().showProgressDialog(false);
					if (response.isSuccessful()) {
						getMvpView().setupSuccess();
						appConfigPreference.setSystemConfig(settingBean.toString());
					} else {
						getMvpView().setupFail();
					}
				}, throwable -> {
					getMvpView().setupFail();
					getMvpView().showProgressDialog(false);
				});
	}

	/**
	 * Sends the caller's bean as it is, without reading or merging the stored config. On success
	 * that bean replaces the stored string in full.
	 */
	public void updateSystemSetting(SystemSettingBean settingBean) {
		getMvpView().showProgressDialog(true);
		systemService.updateSystemConfig(new UpdateSystemConfigReq(settingBean))
				.compose(applySchedulers())
				.compose(getMvpView().bindLifecycle())
				.subscribe(response -> {
					getMvpView().showProgressDialog(false);
					if (response.isSuccessful()) {
						getMvpView().setupSuccess();
						// Storage follows the server's acceptance; a failed request keeps the old
						// config.
						appConfigPreference.setSystemConfig(settingBean.toString());
					} else {
						getMvpView().setupFail();
					}
				}, throwable -> {
					// On error the failure is reported first and the dialog is closed afterwards.
					getMvpView().setupFail();
					getMvpView().showProgressDialog(false);
				});
	}
}
