/*
 * Presents the clock settings screen from a clock configuration kept as a JSON string in app
 * preferences. getClockConfig parses that string and hands the bean to the view, or reports
 * failure when nothing is stored. setupConfig changes the two switches on a parsed copy and sends
 * them, with the current skin's theme id, to ClockService. Only a successful response writes the
 * changed bean back to preferences and tells the view; any other outcome reports setup failure.
 */
package com.zenlevik.meow.setting.clock.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenlevik.api.setting.clock.ClockConfigBean;
import com.zenlevik.api.setting.clock.ClockConfigUpdateReq;
import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.preference.AppConfigPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.setting.clock.view.ClockSettingView;

import javax.inject.Inject;

/**
 * 闹钟设置页面
 */
public class ClockSettingPresenter extends BasePresenter<ClockSettingView> {
    private static final String TAG = "ClockSettingPresenter";

    private ClockService clockService;
    private AppConfigPreference appConfigPreference;

    @Inject
    public ClockSettingPresenter(ClockService clockService, PreferenceFactory preferenceFactory) {
        this.clockService = clockService;

        // Preferences are created once here, so both methods read and write the same
        // AppConfigPreference.
        this.appConfigPreference = preferenceFactory.create(AppConfigPreference.class);

    }

    public void getClockConfig() {
        String clockConfigString = appConfigPreference.getClockConfig();

        if (!TextUtils.isEmpty(clockConfigString)) {
            ClockConfigBean clockConfigBean = new Gson().fromJson(clockConfigString, ClockConfigBean.class);
            getMvpView().getConfigSuccess(clockConfigBean);
        } else {
            getMvpView().getConfigFail();
        }
    }

    public void setupConfig(boolean skinAutoChange, boolean openSecondSound) {
        String clockConfigString = appConfigPreference.getClockConfig();

        if (TextUtils.isEmpty(clockConfigString)) {
            getMvpView().onSetupFail();
        } else {
            ClockConfigBean clockConfigBean = new Gson().fromJson(clockConfigString, ClockConfigBean.class);
            clockConfigBean.setSkinAutoChange(skinAutoChange);
            clockConfigBean.setOpenSecondSound(openSecondSound);
            // The request carries the new switch values plus the stored skin's theme id, so the
            // server keeps the current theme.
            clockService.updateConfig(new ClockConfigUpdateReq(skinAutoChange, openSecondSound, clockConfigBean.getSkin().getThemeId()))
                    .compose(applySchedulers())
                    .compose(getMvpView().bindLifecycle())
                    .subscribe(response -> {
                        if (response.isSuccessful()) {
                            // This is stored before the view hears of success; every read path
                            // parses this string with Gson, so it must stay JSON that
                            // ClockConfigBean can be read back from.
                            appConfigPreference.setClockConfig(clockConfigBean.toString());
                            getMvpView().onSetupSuccess(clockConfigBean);
                        } else {
                            getMvpView().onSetupFail();
                        }
                    }, throwable ->  {
                        StockholmLogger.e(TAG, throwable.getMessage());
                        getMvpView().onSetupFail();
                    });
        }
    }
}
