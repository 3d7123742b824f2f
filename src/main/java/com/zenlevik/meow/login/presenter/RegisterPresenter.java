/*
 * Drives registration. sendVerifyCode checks the phone number and password, starts a 60-second
 * countdown shown in the view, and asks the account service to send a verification code. register
 * checks the inputs again and submits the code, credentials, device IMEI, push registration ID and
 * an optional WechatBean. On success it stores the user's phone, name, token, login time and, when
 * given, the WeChat nickname in UserPreference, then tells the view. The countdown timer is the
 * only changing state: sendVerifyCode replaces it, send failures cancel it, and stop() cancels and
 * drops it.
 */
package com.zenlevik.meow.login.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zenlevik.api.account.AccountService;
import com.zenlevik.api.account.RegisterDataBean;
import com.zenlevik.api.account.RegisterReq;
import com.zenlevik.api.account.SendVerifyCodeReq;
import com.zenlevik.api.account.UserBean;
import com.zenlevik.api.account.WechatBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.errorcode.ErrorCode;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.CommonUtils;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.login.view.RegisterView;

import javax.inject.Inject;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    private static final String TAG = "RegisterPresenter";

    private Context context;
    private RxEventBus eventBus;
    private AccountService accountService;
    /**
     * Null until sendVerifyCode passes validation, and null again after stop().
     */
    private VerificationCodeSendingCounter counter;
    private UserPreference userPreference;

    @Inject
    public RegisterPresenter(Context context, RxEventBus eventBus, AccountService accountService,
                             PreferenceFactory preferenceFactory) {
        this.context = context;
        this.eventBus = eventBus;
        this.accountService = accountService;
        // Created once here and reused by registerSuccess for every successful registration.
        userPreference = preferenceFactory.create(UserPreference.class);
    }

    public void register(String code, String nowPhone, String newPwd) {
        register(code, nowPhone, newPwd, null);
    }

    /**
     * The checks run in order (empty phone, phone format, password length 6 to 20 inclusive, then
     * the code), and the first one that fails sets the only tip shown. For example, a 5-character
     * password with an empty code reports the password message, not the code one.
     */
    public void register(String code, String nowPhone, String newPwd,
                         WechatBean weChatBean) {
        String tip = "";
        if (TextUtils.isEmpty(nowPhone)) {
            tip = context.getString(R.string.register_please_fill_usn);
        } else if (!CommonUtils.isChinaPhoneLegal(nowPhone)) {
            tip = context.getString(R.string.register_phone_not_legal);
        } else if (newPwd.length() < 6 || newPwd.length() > 20) {
            tip = context.getString(R.string.register_pwd_simple);
        } else if (TextUtils.isEmpty(newPwd)) {
            tip = context.getString(R.string.register_please_fill_pwd);
        } else if (TextUtils.isEmpty(code)) {
            tip = context.getString(R.string.register_please_fill_code);
        }

        if (!TextUtils.isEmpty(tip)) {
            getMvpView().showMsg(tip);
            return;
        }

        // Same JPush initialisation as in login, so a registration ID can be read for the device
        // bean.
        if (TextUtils.isEmpty(JPushInterface.getRegistrationID(context.getApplicationContext()))) {
            JPushInterface.init(context.getApplicationContext());
        }

        // Both the result and error handlers hide this dialog before doing anything else.
        getMvpView().showProgressDialog(true);

        RegisterReq.UserBean userBean = new RegisterReq.UserBean(nowPhone, newPwd);

        RegisterReq.DeviceBean deviceBean = new RegisterReq.DeviceBean(CommonUtils.getIMEI(context.
                getApplicationContext()), JPushInterface.getRegistrationID(context.
                getApplicationContext()));

        RegisterReq registerReq = new RegisterReq(code, userBean, deviceBean, weChatBean);
        accountService.register(registerReq)
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(response -> {
                    getMvpView().showProgressDialog(false);
                    // An HTTP error and a thrown error both end in signFail. A server-reported
                    // failure shows the mapped error text instead.
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            registerSuccess(response.body().getData(), weChatBean);
                        } else {
                            getMvpView().showMsg(ErrorCode
                                    .getMessage(context, response.body().getErrorCode()));
                        }
                    } else {
                        StockholmLogger.e(TAG, "register fail. ");
                        getMvpView().signFail();
                    }
                }, e -> {
                    getMvpView().showProgressDialog(false);
                    getMvpView().signFail();
                    StockholmLogger.e(TAG, "register fail. " + "e:" + e.toString());
                });
    }

    /**
     * The WeChat nickname comes from the WechatBean passed to register, not from the server reply.
     * Without a bean, the stored WeChat name is left unchanged.
     */
    private void registerSuccess(RegisterDataBean registerDataBean,
                                 WechatBean weChatBean) {
        UserBean userBean = registerDataBean.getUser();
        userPreference.setLoginFlag(true);
        userPreference.setPhoneNumber(userBean.getPhoneNumber());
        userPreference.setUserName(userBean.getUsername());
        userPreference.setAccessToken(registerDataBean.getAccessToken());
        userPreference.setLastLoginTime(System.currentTimeMillis());
        if (weChatBean != null) {
            userPreference.setWeChatName(weChatBean.getNickname());
        }
        getMvpView().signSuccess();
    }

    /**
     * The password check here is CommonUtils.isPasswordLegal, not the 6-to-20 length rule used in
     * register.
     */
    public void sendVerifyCode(String nowPhone, String newPwd) {

        String tips = "";
        if (TextUtils.isEmpty(nowPhone)) {
            tips = context.getString(R.string.register_please_fill_usn);
        } else if (!CommonUtils.isChinaPhoneLegal(nowPhone)) {
            tips = context.getString(R.string.register_phone_not_legal);
        } else if (!CommonUtils.isPasswordLegal(newPwd)) {
            tips = context.getString(R.string.register_pwd_simple);
        }
        if (!TextUtils.isEmpty(tips)) {
            getMvpView().showMsg(tips);
            return;
        }

        // The timer runs 60,000 ms with 1,000 ms ticks, and each tick shows whole seconds left by
        // integer division (e.g. 45,300 ms shows 45). It starts before the request, so the view
        // counts down at once.
        counter = new VerificationCodeSendingCounter(60 * 1000, 1 * 1000);
        counter.start();
        SendVerifyCodeReq sendVerifyCodeResp = new SendVerifyCodeReq(nowPhone, 0);
        accountService.sendVerifyCode(sendVerifyCodeResp)
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    // A server-reported failure cancels the countdown and resets the view to 0. A
                    // non-successful HTTP status leaves the countdown running and shows nothing.
                    if (resp.isSuccessful()) {
                        if (resp.body().isSuccess()) {
                            getMvpView().showMsg(context.getString(R.string.profile_send_code_success));
                        } else {
                            counter.cancel();
                            getMvpView().updateCountdownState(0);
                            getMvpView().showMsg(ErrorCode
                                    .getMessage(context, resp.body().getErrorCode()));
                        }
                    }
                }, throwable -> {
                    sendVerifyFail();
                    StockholmLogger.e(TAG, "send verify code fail. "
                            + throwable.getMessage());
                });
    }

    /**
     * Called only from the error handler of sendVerifyCode; it cancels the countdown, sets the
     * display to 0 and reports the failure.
     */
    private void sendVerifyFail() {
        counter.cancel();
        getMvpView().updateCountdownState(0);
        getMvpView().reqVerifyCodeFail();
    }

    /**
     * An inner class, so its callbacks can reach getMvpView() directly.
     */
    private class VerificationCodeSendingCounter extends CountDownTimer {

        public VerificationCodeSendingCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getMvpView().updateCountdownState(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            getMvpView().updateCountdownState(0);
        }
    }

    /**
     * A second call does nothing because the field is set to null after cancelling.
     */
    public void stop() {
        if (counter != null) {
            counter.cancel();
            counter = null;
        }
    }
}
