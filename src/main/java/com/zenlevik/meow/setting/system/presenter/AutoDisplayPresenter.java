/*
 * Reads and changes one auto-display switch. init passes the locally stored flag from
 * AppConfigPreference to the view. updateAutoDisplay sends the new value to DisplayService and
 * writes it into the same preference only after a successful response. A rejected or failed
 * request therefore leaves the stored flag, and what the next init shows, unchanged. Both methods
 * call getMvpView(), so a view must be attached first.
 */
package com.zenlevik.meow.setting.system.presenter;

import com.zenlevik.api.display.DisplayConfigBean;
import com.zenlevik.api.display.DisplayService;
import com.zenlevik.api.display.UpdateConfigReq;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.preference.AppConfigPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.setting.system.view.AutoDisplayView;

import javax.inject.Inject;

public class AutoDisplayPresenter extends BasePresenter<AutoDisplayView> {
	private static final String TAG = AutoDisplayPresenter.class.getSimpleName();

	private AppConfigPreference appConfigPreference;
	private DisplayService displayService;

	@Inject
	public AutoDisplayPresenter(DisplayService service, PreferenceFactory factory) {
		this.displayService = service;
		this.appConfigPreference = factory.create(AppConfigPreference.class);
	}

	public void init() {
		boolean isOpened = appConfigPreference.isOpenAutoDisplay();
		getMvpView().getSystemBean(isOpened);
	}

	/**
	 * Never shows the progress dialog itself, but hides it on success, on an unsuccessful response
	 * and on error. A caller that opens the dialog beforehand gets it closed on every outcome.
	 */
	public void updateAutoDisplay(boolean open) {
		DisplayConfigBean config = new DisplayConfigBean(open);
		UpdateConfigReq value = new UpdateConfigReq(config);
		displayService.updateDisplayConfig(value)
				.compose(applySchedulers())
				.compose(getMvpView().bindLifecycle())
				.subscribe(response -> {
					getMvpView().showProgressDialog(false);
					if (response.isSuccessful()) {
						getMvpView().setupSuccess(true);
						// Runs after setupSuccess and only for a successful response, so local
						// state follows the server's answer.
						appConfigPreference.openAutoDisplay(open);
					} else {
						getMvpView().setupSuccess(false);
					}
				}, throwable -> {
					StockholmLogger.d(TAG, throwable.toString());
					getMvpView().setupSuccess(false);
					getMvpView().showProgressDialog(false);
				});
	}
}
