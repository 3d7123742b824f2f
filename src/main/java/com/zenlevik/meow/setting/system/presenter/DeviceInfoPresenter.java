/*
 * Supplies a device info screen. init starts two separate loads. The ROM version is fetched
 * asynchronously from RomService and handed to the view on success. The auto-display flag is read
 * at once from ConfigPreference. enableAutoDisplay asks BindService to switch auto display on.
 * Only when both the HTTP response and its body report success does it store the flag and post
 * EnableAutoDisplayEvent on the shared RxEventBus. onDestroy unsubscribes that bus.
 */
package com.zenlevik.meow.setting.system.presenter;

import com.zenlevik.api.bind.BindService;
import com.zenlevik.api.bind.UpdateDisplayStateReq;
import com.zenlevik.api.rom.RomService;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.preference.ConfigPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.event.EnableAutoDisplayEvent;
import com.zenlevik.meow.setting.system.view.DeviceInfoView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *    描述:设备信息中介
 */
public class DeviceInfoPresenter extends BasePresenter<DeviceInfoView> {
	private static final String TAG = "DeviceInfoPresenter";
	@Inject
	public DeviceInfoPresenter(RxEventBus rxEventBus, RomService romService, BindService bindService, PreferenceFactory preferenceFactory) {
		this.eventBus = rxEventBus;
		this.romService = romService;
		this.bindService = bindService;
		configPreference = preferenceFactory.create(ConfigPreference.class);
	}


	private RxEventBus eventBus;
	private RomService romService;
	private BindService bindService;
	private ConfigPreference configPreference;

	public void init() {
		// The version request is only started here, while getDeviceConfig returns at once, so the
		// config usually reaches the view before the version.
		getDeviceVersionInfo();
		getDeviceConfig();
	}

	/**
	 * 从服务器获取版本信息
	 */
	private void getDeviceVersionInfo() {
		// A non-successful response or an exception is only logged; the view gets no callback in
		// either case.
		romService.getVersion()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> {
					if (response.isSuccessful()) {
						// Reads body().getData() twice, for the log line and for the view.
						StockholmLogger.i(TAG, "device version get:" + response.body().getData().toString());
						getMvpView().onRomInfoGet(response.body().getData());
					} else {
						StockholmLogger.e(TAG, "check update fail");
					}
				}, throwable -> {
					StockholmLogger.e(TAG, "check update error:" + throwable.getMessage());
				});
	}

	/**
	 * 获取设备配置信息
	 */
	private void getDeviceConfig() {
		getMvpView().getDeviceConfig(configPreference.enableAutoDisplay());
	}

	/**
	 * 开启自动显示
	 */
	public void enableAutoDisplay() {
		getMvpView().showProgressDialog(true);
		bindService.enableAutoDisplay(new UpdateDisplayStateReq(true))
				.compose(applySchedulers())
				.subscribe(response -> {
					getMvpView().showProgressDialog(false);
					// Both checks must pass. If either fails, only the dialog is closed: no flag
					// is stored and no event is posted.
					if (response.isSuccessful() && response.body().isSuccess()) {
						configPreference.setEnableAutoDisplay(true);
						eventBus.post(new EnableAutoDisplayEvent());
					}
				}, throwable -> {
					StockholmLogger.e(TAG, "enableAutoDisplay fail: " + throwable.toString());
					getMvpView().showProgressDialog(false);
				});
	}

	public void onDestroy() {
		// Releases the bus subscriptions; call it when the presenter's screen is torn down.
		eventBus.unsubscribe();
	}
}
