/*
 * Checks a new password and its confirmation, then sends the password with the phone number and
 * verification code to the account service and reports the outcome to the view. The phone and code
 * are sent as given, without local checks.
 */
package com.zenlevik.meow.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zenlevik.api.account.AccountService;
import com.zenlevik.api.account.ResetPasswordReq;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.errorcode.ErrorCode;
import com.zenlevik.meow.login.view.ResetPasswordView;

import javax.inject.Inject;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {

    private static final String TAG = "ResetPasswordPresenter";
    private Context context;
    private AccountService accountService;

    @Inject
    public ResetPasswordPresenter(Context context, AccountService accountService) {
        this.context = context;
        this.accountService = accountService;
    }

    /**
     * Checks run in order: empty password, empty confirmation, length 6 to 20 inclusive, then
     * match. For example, "abc12" typed twice fails on length before the two are compared.
     */
    public void resetPassword(String phone, String code, String newPwd, String newPwdAgain) {
        String tip = "";
        if (TextUtils.isEmpty(newPwd)) {
            tip = context.getString(R.string.register_please_fill_pwd);
        } else if (TextUtils.isEmpty(newPwdAgain)) {
            tip = context.getString(R.string.login_please_fill_pwd_again);
        } else if (newPwd.length() < 6 || newPwd.length() > 20) {
            tip = context.getString(R.string.register_pwd_simple);
        } else if (!newPwd.equals(newPwdAgain)) {
            tip = context.getString(R.string.login_pwd_not_matching);
        }

        if (!TextUtils.isEmpty(tip)) {
            getMvpView().showMsg(tip);
            return;
        }

        // Paired with dismissLoading in both the result and error handlers.
        getMvpView().showLoading();
        ResetPasswordReq resetPasswordReq = new ResetPasswordReq(newPwd,
                new ResetPasswordReq.VerificationBean(phone, code));
        accountService.resetPassword(resetPasswordReq)
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    getMvpView().dismissLoading();
                    // A server-reported failure shows the mapped error text, while an HTTP error
                    // or a thrown error calls resetPasswordFail.
                    if (resp.isSuccessful()) {
                        if (resp.body().isSuccess()) {
                            getMvpView().resetPasswordSuccess();
                        } else {
                            getMvpView().showMsg(ErrorCode.getMessage(context, resp.body()
                                    .getErrorCode()));
                        }
                    } else {
                        StockholmLogger.e(TAG, "reset password fail. ");
                        getMvpView().resetPasswordFail();
                    }
                }, e -> {
                    StockholmLogger.e(TAG, "reset password fail.");
                    getMvpView().resetPasswordFail();
                    getMvpView().dismissLoading();
                });
    }
}
