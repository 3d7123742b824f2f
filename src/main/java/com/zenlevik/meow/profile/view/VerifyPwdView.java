/*
 * Callbacks for loading and an accepted password.
 */
package com.zenlevik.meow.profile.view;

import com.zenlevik.meow.base.MvpView;

public interface VerifyPwdView  extends MvpView {
    void showLoading();
    void dismissLoading();
    void pwdRight(String accountPwd);
}
