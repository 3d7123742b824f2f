/*
 * Callbacks for the registration screen: the sign-up outcome, a failed code request, countdown
 * updates and a progress dialog.
 */
package com.zenlevik.meow.login.view;

import com.zenlevik.meow.base.MvpView;

public interface RegisterView extends MvpView {


    /**
     * 注册成功
     */
    void signSuccess();

    /**
     * 注册失败
     */
    void signFail();

    /**
     * 请求验证码失败
     */
    void reqVerifyCodeFail();

    /**
     * 更新倒计时状态
     */
    void updateCountdownState(long interval);

    void showProgressDialog(boolean isProgress);
}
