/*
 * Callbacks a presenter uses to drive the bind-result screen's progress and outcome.
 */
package com.zenlevik.meow.bind.view;

import com.zenlevik.meow.base.MvpView;

public interface BindResultView extends MvpView {
    void updateProgress(int progress);

    void onBindSuccess();

    void onBindFail();

    void onWifiConnectFinish();
}
