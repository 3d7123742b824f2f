package com.zenlevik.meow.login.view;

import com.zenlevik.meow.base.MvpView;

public interface SendCodeView extends MvpView {

    /**
     * 获取验证码重新计时
     */
    void updateCountdownState(long interval);

    /**
     * 校验验证码成功
     *
     * @param nowPhone 手机号码
     * @param code     验证码
     */
    void checkVerifyCodeSuccess(String nowPhone, String code);

    /**
     * true shows the progress dialog and false hides it.
     */
    void showProgressDialog(boolean isProgress);
}
