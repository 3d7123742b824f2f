/*
 * Callbacks the WeChat presenter uses to make its screen fail, bind, finish, go home or start
 * device binding.
 */
package com.zenlevik.meow.wxapi;

import com.zenlevik.api.account.WechatBean;
import com.zenlevik.meow.base.MvpView;

public interface WXView extends MvpView {
    void authorFailed();

    void bindWeChat(WechatBean weChatBean);

    void bindFinish();

    void jumpToMain(boolean showDeviceGuide);

    void onHasNoDevice();
}
