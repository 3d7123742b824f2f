/*
 * Callbacks for the timed pause screen: receive the pause bean, show or hide a progress dialog,
 * report a saved mode with its countdown length or a failure, and show ticks as hour and minute
 * strings.
 */
package com.zenlevik.meow.setting.system.view;

import com.zenlevik.api.setting.system.TimingPauseBean;
import com.zenlevik.meow.base.MvpView;

public interface TimingPauseView extends MvpView {
    void getSystemBean(TimingPauseBean timingPauseBean);

    void showProgressDialog(boolean show);

    void setupSuccess(int mode, long countDownTime);

    void setupFail();

    void onTick(String h, String m);
}
