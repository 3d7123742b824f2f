/*
 * Callback the presenter uses to hand a log it has read to the screen.
 */
package com.zenlevik.meow.develop.pushtest;

import com.zenlevik.meow.base.MvpView;

public interface PushTestView extends MvpView {

    void showLog(LogBean bean);
}
