/*
 * Callbacks a clock settings screen receives after applying or loading a clock configuration, each
 * as success or failure.
 */
package com.zenlevik.meow.setting.clock.view;

import com.zenlevik.api.setting.clock.ClockConfigBean;
import com.zenlevik.meow.base.MvpView;

public interface ClockSettingView extends MvpView {
    void onSetupSuccess(ClockConfigBean clockConfigBean);

    void onSetupFail();

    void getConfigSuccess(ClockConfigBean clockConfigBean);

    void getConfigFail();
}
