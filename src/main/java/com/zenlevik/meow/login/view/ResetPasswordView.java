/*
 * Callbacks for the password-reset screen: the reset outcome, plus showing and hiding a loading
 * indicator.
 */
package com.zenlevik.meow.login.view;

import com.zenlevik.meow.base.MvpView;

public interface ResetPasswordView extends MvpView {


    /**
     * 重置密码成功
     */
    void resetPasswordSuccess();

    /**
     * 重置密码失败
     */
    void resetPasswordFail();

    void showLoading();

    void dismissLoading();
}
