/*
 * Callbacks a login presenter drives: login success with a device-guide flag, a no-device case,
 * progress, and long messages.
 */
package com.zenlevik.meow.login.view;

import com.zenlevik.meow.base.MvpView;

public interface LoginView extends MvpView {


    /**
     * @param needDeviceGuide 是否需要新手引导
     */
    void onLoginSuccess(boolean needDeviceGuide);

    void onNoDevice();

    void showProgress();

    void dismissProgress();

    void showLongMsg(String msg);
}
