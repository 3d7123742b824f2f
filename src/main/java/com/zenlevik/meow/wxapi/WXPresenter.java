/*
 * Runs the two server calls behind WeChat authorization: logging in with an authorization code,
 * and binding WeChat to the current account. Each call first checks that the WeChat app is
 * installed, then sends its request on the IO scheduler and handles the response on the main
 * thread. The view may have detached by the time a result arrives, so every callback checks
 * getMvpView for null. A login for a known user saves the session to user preferences and starts
 * the initial manager, whose callbacks, implemented here, choose the next screen.
 */
package com.zenlevik.meow.wxapi;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zenlevik.api.account.AccountService;
import com.zenlevik.api.account.BindWechatReq;
import com.zenlevik.api.account.UserBean;
import com.zenlevik.api.account.WechatBean;
import com.zenlevik.api.account.WechatLoginReq;
import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.InitialManager;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.errorcode.ErrorCode;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.CommonUtils;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.event.BindWeChatEvent;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WXPresenter extends BasePresenter<WXView> implements InitialManager.InitialListener {
    private static final String TAG = "WXPresenter";

    private Context context;
    private RxEventBus eventBus;
    private AccountService accountService;
    private InitialManager initialManager;
    private UserPreference userPreference;

    @Inject
    public WXPresenter(Context context,
                       RxEventBus eventBus,
                       AccountService accountService,
                       InitialManager initialManager,
                       PreferenceFactory preferenceFactory) {
        this.context = context;
        this.eventBus = eventBus;
        this.accountService = accountService;
        this.initialManager = initialManager;

        // The preference wrapper is created once per presenter and is used by both flows.
        userPreference = preferenceFactory.create(UserPreference.class);
    }

    void weChatLogin(String code) {
        StockholmLogger.d(TAG, "weChatLogin");

        // Without the app installed, the view gets authorFailed and no request is sent.
        if (!AppApplication.wxApi.isWXAppInstalled()) {
            if (getMvpView() != null) {
                getMvpView().authorFailed();
            }

        } else {
            // The request carries the code together with the device IMEI and the push registration
            // id, both read through the application context.
            accountService.loginWithinWechat(new WechatLoginReq(new WechatLoginReq.UserBean(code),
                    new WechatLoginReq.DeviceBean(CommonUtils.getIMEI(context.getApplicationContext()),
                            JPushInterface.getRegistrationID(context.getApplicationContext()))))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resp -> {
                        // isSuccessful reflects only the HTTP status; a failing status leads to
                        // authorFailed.
                        if (resp.isSuccessful()) {
                            WechatBean weChatBean = resp.body().getData().getWechat();
                            UserBean userBean = resp.body().getData().getUser();
                            // A WeChat record with a non-empty union id takes precedence: if the
                            // response holds both that record and a user, the bind screen opens.
                            // The user record is used only when the WeChat record is null or its
                            // union id is empty.
                            if (weChatBean != null && !TextUtils.isEmpty(weChatBean.getUnionId())) {
                                if (getMvpView() != null) {
                                    getMvpView().bindWeChat(weChatBean);
                                }

                            } else if (userBean != null) {
                                // Stores the session. The access token comes from the response
                                // data rather than the user record, and the login time is the
                                // current wall-clock time in milliseconds.
                                userPreference.setLoginFlag(true);
                                userPreference.setUserName(userBean.getUsername());
                                userPreference.setUserAvatar(userBean.getAvatarUrl());
                                userPreference.setPhoneNumber(userBean.getPhoneNumber());
                                userPreference.setAccessToken(resp.body().getData().getAccessToken());
                                userPreference.setWeChatName(userBean.getWechatNickname());
                                userPreference.setLastLoginTime(System.currentTimeMillis());

                                // The next screen is chosen later, by the listener callbacks
                                // below, once initialization reports back.
                                initialManager.init();
                                initialManager.setListener(this);
                            }
                        } else {
                            if (getMvpView() != null) {
                                getMvpView().authorFailed();
                            }
                        }
                    }, e -> {
                        // Network or parsing errors are logged and reported as authorFailed.
                        StockholmLogger.e(TAG, e.toString());
                        if (getMvpView() != null) {
                            getMvpView().authorFailed();
                        }
                    });
        }
    }


    void bindWeChat(String code) {
        if (!AppApplication.wxApi.isWXAppInstalled()) {
            if (getMvpView() != null) {
                getMvpView().authorFailed();
            }

        } else {
            accountService.bindWechat(new BindWechatReq(new BindWechatReq.WechatBean(code)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resp -> {
                        // Unlike login, binding checks both the HTTP status and the body's success
                        // flag; a business failure shows the message mapped from its error code.
                        if (resp.isSuccessful()) {
                            if (resp.body().isSuccess()) {
                                userPreference.setUserName(resp.body().getData().getUsername());
                                userPreference.setUserAvatar(resp.body().getData().getAvatarUrl());
                                userPreference.setWeChatName(resp.body().getData().getWechatNickname());

                                // Other screens learn of the new binding through the event bus,
                                // which carries the returned user data.
                                eventBus.post(new BindWeChatEvent(resp.body().getData()));
                            } else {
                                if (getMvpView() != null) {
                                    getMvpView().showMsg(ErrorCode.getMessage(context, resp.body().getErrorCode()));
                                }
                            }
                        }

                        // With a view attached, bindFinish runs after every response, successful
                        // or not, so an HTTP failure closes the screen without a message.
                        if (getMvpView() != null) {
                            getMvpView().bindFinish();
                        }

                    }, e -> {
                        // Errors are logged and then also end with bindFinish.
                        StockholmLogger.e(TAG, e.toString());
                        if (getMvpView() != null) {
                            getMvpView().bindFinish();
                        }
                    });
        }
    }

    @Override
    public void onInitialComplete(boolean showDeviceGuide) {
        if (getMvpView() != null) {
            getMvpView().jumpToMain(showDeviceGuide);
        }
    }

    @Override
    public void onInitialFiled() {
        if (getMvpView() != null) {
            // A failed initialization still leads to the home screen, as jumpToMain with false.
            getMvpView().jumpToMain(false);
        }
    }

    @Override
    public void onHasNoDevice() {
        if (getMvpView() != null) {
            getMvpView().onHasNoDevice();
        }
    }
}
