/*
 * Drives the login screen: init asks for phone-state and storage permissions and closes the
 * activity if any of them is refused. login checks the phone number and password locally, then
 * sends them to the account service along with the device IMEI, the push registration ID and an
 * optional WechatBean. A successful reply stores the user's profile and access token in
 * UserPreference and starts InitialManager with this presenter as its listener. The listener
 * callbacks then tell the view whether a device exists. weChatLogin only sends an authorization
 * request through the WeChat API and returns nothing. Every network callback is tied to the view
 * through bindLifecycle.
 */
package com.zenlevik.meow.login.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zenlevik.api.account.AccountService;
import com.zenlevik.api.account.LoginDataBean;
import com.zenlevik.api.account.LoginReq;
import com.zenlevik.api.account.UserBean;
import com.zenlevik.api.account.WechatBean;
import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.InitialManager;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.errorcode.ErrorCode;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.CommonUtils;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.login.view.LoginView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<LoginView> implements InitialManager.InitialListener {

    private static final String TAG = "LoginPresenter";
    /**
     * Shared by the permission request and the rationale callback, so the rationale dialog is
     * shown only for this request.
     */
    private static final int REQUEST_CODE = 200;

    private AccountService accountService;
    private Context context;
    private InitialManager initialManager;
    private PreferenceFactory preferenceFactory;

    @Inject
    public LoginPresenter(Context context, AccountService accountService, InitialManager initialManager,
                          PreferenceFactory preferenceFactory) {
        this.context = context;
        this.accountService = accountService;
        this.initialManager = initialManager;
        this.preferenceFactory = preferenceFactory;
    }

    /**
     * Called by the screen on start; it only launches the permission request.
     */
    public void init(Activity activity) {
        requestPermission(activity);
    }

    /**
     * Requests READ_PHONE_STATE, which Android requires for reading the IMEI that login sends,
     * plus external storage read and write, all through AndPermission.
     */
    private void requestPermission(Activity activity) {
        AndPermission.with(activity)
                .requestCode(REQUEST_CODE)
                .permission(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale((requestCode, rationale) -> {
                    if (requestCode == REQUEST_CODE) {
                        AndPermission.rationaleDialog(activity, rationale).show();
                    }
                })
                .callback(new PermissionListener() {
                    // Nothing happens on success; the screen just stays open.
                    @Override
                    public void onSucceed(
                            int requestCode, @NonNull List<String> grantPermissions) {
                    }

                    @Override
                    public void onFailed(
                            int requestCode, @NonNull List<String> deniedPermissions) {
                        // At most one message is shown, because the loop stops at the first denied
                        // permission it recognises. For example, a denied list of
                        // [WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE] shows the storage message,
                        // not the phone one.
                        for (String permission : deniedPermissions) {
                            if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                                getMvpView().showLongMsg(context.getString(R.string.permission_fail_phone));
                                break;
                            }
                            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                                    permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                getMvpView().showLongMsg(context.getString(R.string.permission_fail_storage));
                                break;
                            }
                        }
                        // The activity closes whenever any permission is denied, even if no
                        // message matched.
                        activity.finish();
                    }
                })
                .start();
    }

    /**
     * Account login with no WeChat data attached.
     */
    public void login(String uSN, String pwd) {
        login(uSN, pwd, null);
    }

    /**
     * Validation stops at the first problem: empty number, then a number CommonUtils rejects as a
     * Chinese phone number, then an empty password. Only that one tip is shown and no request is
     * sent.
     */
    public void login(String uSN, String pwd, WechatBean weChatBean) {
        String tip = "";
        if (TextUtils.isEmpty(uSN)) {
            tip = context.getString(R.string.register_please_fill_usn);
        } else if (!CommonUtils.isChinaPhoneLegal(uSN)) {
            tip = context.getString(R.string.register_phone_not_legal);
        } else if (TextUtils.isEmpty(pwd)) {
            tip = context.getString(R.string.register_please_fill_pwd);
        }

        // An empty tip means every check passed.
        if (!TextUtils.isEmpty(tip)) {
            getMvpView().showMsg(tip);
            return;
        }

        getMvpView().showProgress();
        LoginReq.UserBean userBean = new LoginReq.UserBean(uSN, pwd);
        // Initialises JPush when it has no registration ID yet, so the device bean built below can
        // read one.
        if (TextUtils.isEmpty(JPushInterface.getRegistrationID(context.getApplicationContext()))) {
            JPushInterface.init(context.getApplicationContext());
        }
        LoginReq.DeviceBean deviceBean = new LoginReq.DeviceBean(
                CommonUtils.getIMEI(context.getApplicationContext()), JPushInterface.getRegistrationID(
                        context.getApplicationContext()));
        // weChatBean is null when called through the two-argument overload.
        LoginReq loginReq = new LoginReq(userBean, deviceBean, weChatBean);
        accountService.login(loginReq)
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    getMvpView().dismissProgress();
                    // There are two failure levels. A non-successful HTTP status shows the generic
                    // login failure. A successful status whose body reports failure shows the text
                    // ErrorCode maps from the server's error code.
                    if (resp.isSuccessful()) {
                        if (resp.body().isSuccess()) {
                            loginSuccess(resp.body().getData());
                        } else {
                            getMvpView().showMsg(ErrorCode.getMessage(context, resp.body().getErrorCode()));
                        }
                    } else {
                        getMvpView().showMsg(context.getString(R.string.login_login_fail));
                    }
                }, e -> {
                    // Transport or parse errors log, hide progress and show the login failure
                    // message.
                    StockholmLogger.e(TAG, "login fail." + " e:" + e.getMessage());
                    getMvpView().dismissProgress();
                    getMvpView().showMsg(context.getString(R.string.login_login_fail));
                });
    }

    /**
     * Saves the login flag, the user's phone, name, avatar, WeChat nickname, the access token and
     * the current time. It then starts InitialManager and registers this presenter as its listener
     * only after init() has been called. The view hears of success only through the listener
     * callbacks below, not from here.
     */
    private void loginSuccess(LoginDataBean loginDataBean) {
        UserPreference userPreference = preferenceFactory.create(UserPreference.class);
        userPreference.setLoginFlag(true);
        UserBean userBean = loginDataBean.getUser();
        userPreference.setPhoneNumber(userBean.getPhoneNumber());
        userPreference.setUserName(userBean.getUsername());
        userPreference.setUserAvatar(userBean.getAvatarUrl());
        userPreference.setWeChatName(userBean.getWechatNickname());
        userPreference.setAccessToken(loginDataBean.getAccessToken());
        userPreference.setLastLoginTime(System.currentTimeMillis());
        initialManager.init();
        initialManager.setListener(this);
    }

    /**
     * Builds a SendAuth request and sends it through the API object held statically by
     * AppApplication. The result does not come back through this method.
     */
    public void weChatLogin() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "weChat_state_login";
        AppApplication.wxApi.sendReq(req);
    }

    /**
     * Called by InitialManager when initialisation after login finishes; forwards the device flag
     * to the view.
     */
    @Override
    public void onInitialComplete(boolean hasDevice) {
        getMvpView().onLoginSuccess(hasDevice);
    }

    @Override
    public void onInitialFiled() {

    }

    /**
     * Separate path for the no-device case, which the view handles through onNoDevice rather than
     * onLoginSuccess.
     */
    @Override
    public void onHasNoDevice() {
        getMvpView().onNoDevice();
    }
}
