/*
 * Callbacks a clock-skin screen receives from its presenter, paired as success and failure for
 * loading the current theme, loading the theme list, and applying a chosen theme.
 */
package com.zenlevik.meow.setting.clock.skin.view;

import com.zenlevik.api.setting.clock.ClockThemeBean;
import com.zenlevik.meow.base.MvpView;
import com.zenlevik.meow.db.model.ThemeModel;

import java.util.List;

public interface ClockSkinView extends MvpView {
    void getDefaultThemeSuccess(ClockThemeBean skinBean);

    void getDefaultThemeFail();

    void getClockThemeSuccess(List<ThemeModel> list);

    void getClockThemeFail();

    void setClockThemeSuccess();

    void setClockThemeFail();
}
