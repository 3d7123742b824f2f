/*
 * Forwards PushLogger reads and clears for the attached view, and a null log result leaves the
 * view unchanged.
 */
package com.zenlevik.meow.develop.pushtest;

import com.zenlevik.meow.base.BasePresenter;

import javax.inject.Inject;

public class PushTestPresenter extends BasePresenter<PushTestView> {

    @Inject
    PushLogger pushLogger;

    @Inject
    public PushTestPresenter() {
    }

    public void getPushLog() {
        LogBean bean = pushLogger.getLog();
        if (bean != null) {
            getMvpView().showLog(bean);
        }
    }

    public void clearLog() {
        pushLogger.clearLog();
    }
}
