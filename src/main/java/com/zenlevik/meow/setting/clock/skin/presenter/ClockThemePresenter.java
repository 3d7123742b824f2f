/*
 * Backs the clock skin screen with three independent reads and one write. The current skin comes
 * from the JSON clock configuration in app preferences, and the list of themes comes from
 * ThemeRepository. setClockTheme puts a chosen skin into the parsed configuration, sends the
 * existing switch values with the new theme id to ClockService, and persists the updated
 * configuration only when the response is successful.
 */
package com.zenlevik.meow.setting.clock.skin.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenlevik.api.setting.clock.ClockConfigBean;
import com.zenlevik.api.setting.clock.ClockConfigUpdateReq;
import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.api.setting.clock.ClockThemeBean;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.preference.AppConfigPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.db.model.ThemeModel;
import com.zenlevik.meow.db.repository.ThemeRepository;
import com.zenlevik.meow.setting.clock.skin.view.ClockSkinView;

import java.util.List;

import javax.inject.Inject;

public class ClockThemePresenter extends BasePresenter<ClockSkinView> {

    private ClockService clockService;
    private ThemeRepository themeRepository;
    private AppConfigPreference appConfigPreference;

    @Inject
    public ClockThemePresenter(ClockService clockService,
                               ThemeRepository themeRepository,
                               PreferenceFactory preferenceFactory) {
        this.clockService = clockService;
        this.themeRepository = themeRepository;
        this.appConfigPreference = preferenceFactory.create(AppConfigPreference.class);
    }

    public void getDefaultClockSkin() {
        String clockConfigString = appConfigPreference.getClockConfig();

        if (TextUtils.isEmpty(clockConfigString)) {
            getMvpView().getDefaultThemeFail();
        } else {
            ClockConfigBean clockConfigBean = new Gson().fromJson(clockConfigString, ClockConfigBean.class);
            // A stored config without a skin is reported the same way as having no config at all.
            if (clockConfigBean.getSkin() != null) {
                getMvpView().getDefaultThemeSuccess(clockConfigBean.getSkin());
            } else {
                getMvpView().getDefaultThemeFail();
            }
        }
    }

    public void getClockSkins() {
        List<ThemeModel> themeModelList = themeRepository.queryThemeList();

        // Null and empty lists are both reported as failure, so the view only ever receives a
        // non-empty list.
        if (themeModelList == null || themeModelList.size() == 0) {
            getMvpView().getClockThemeFail();
        } else {
            getMvpView().getClockThemeSuccess(themeModelList);
        }
    }

    public void setClockTheme(ClockThemeBean clockSkinBean) {
        String clockConfigString = appConfigPreference.getClockConfig();
        // Unlike the other reads there is no emptiness check here; Gson returns null for a null or
        // empty string, which lands in the fail branch below.
        ClockConfigBean clockConfigBean = new Gson().fromJson(clockConfigString, ClockConfigBean.class);
        if (clockConfigBean == null) {
            getMvpView().setClockThemeFail();
            return;
        }
        clockConfigBean.setSkin(clockSkinBean);

        // Switch values come from the stored config, so only the theme changes on the server.
        clockService.updateConfig(new ClockConfigUpdateReq(clockConfigBean.isSkinAutoChange(), clockConfigBean.isOpenSecondSound(), clockSkinBean.getThemeId()))
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        // The view is told of success before the new config is saved, so a
                        // callback that rereads preferences at this point still sees the old skin.
                        getMvpView().setClockThemeSuccess();
                        appConfigPreference.setClockConfig(clockConfigBean.toString());
                    } else {
                        getMvpView().setClockThemeFail();
                    }
                }, throwable -> {
                    // The error message is shown to the user before the failure callback runs.
                    getMvpView().showMsg(throwable.getMessage());
                    getMvpView().setClockThemeFail();
                });
    }
}
