/*
 * Callbacks for an SMS countdown and a passed code check.
 */
package com.zenlevik.meow.profile.view;

import com.zenlevik.meow.base.MvpView;

public interface SmsVerifiView extends MvpView {
    void onTick(long retainSeconds);

    void onFinish();

    void checkVerifyCodeSuccess();
}
