/*
 * Checks a password-change form locally and, only when every check passes, sends the old and new
 * password to the account service. While the request runs, a progress dialog stays up. The outcome
 * reaches the view as a success callback, a server error message or a failure callback.
 */
package com.zenlevik.meow.profile.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zenlevik.api.account.AccountService;
import com.zenlevik.api.account.UpdatePasswordReq;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.errorcode.ErrorCode;
import com.zenlevik.meow.profile.view.EditPasswordView;

import javax.inject.Inject;

public class EditPasswordPresenter extends BasePresenter<EditPasswordView> {
    private final static String TAG = "EditPasswordPresenter";


    private Context context;
    private AccountService accountService;

    @Inject
    public EditPasswordPresenter(Context context, AccountService accountService) {
        this.context = context;
        this.accountService = accountService;
    }

    /**
     * Checks run in order and the first failure shows its message and stops. For example, old
     * "abc", new "abcdef" and repeat "abcdeg" pass the length, empty and same-password checks,
     * then hit the repeat-mismatch message.
     */
    public void updatePwd(final String oldPwd, final String newPwd, final String newPwdRepeat) {
        if (TextUtils.isEmpty(oldPwd)) {
            getMvpView().showMsg(context.getString(R.string.profile_wrong_empty_pwd));
        } else if(newPwd.length()<6||newPwd.length()>20){
            getMvpView().showMsg(context.getString(R.string.profile_wrong_pwd_length));
        } else if (TextUtils.isEmpty(newPwdRepeat)) {
            getMvpView().showMsg(context.getString(R.string.profile_wrong_empty_pwd));
        } else if (oldPwd.equals(newPwd)) {
            getMvpView().showMsg(context.getString(R.string.profile_wrong_same_pwd));
        } else if (!newPwd.equals(newPwdRepeat)) {
            getMvpView().showMsg(context.getString(R.string.profile_wrong_repeat_pwd));
        } else {
            getMvpView().showProgressDialog(true);
            accountService.updatePassword(new UpdatePasswordReq(new UpdatePasswordReq.PasswordBean(oldPwd, newPwd)))
                    .compose(applySchedulers())
                    .compose(getMvpView().bindLifecycle())
                    .subscribe(resp -> {
                        getMvpView().showProgressDialog(false);
                        // An HTTP failure is logged and reported as a generic failure. A body
                        // failure instead shows the server's error code as a message.
                        if (resp.isSuccessful()) {
                            if (resp.body().isSuccess()) {
                                getMvpView().updatePasswordSuccess();
                            } else {
                                getMvpView().showMsg(ErrorCode.getMessage(context, resp.body().getErrorCode()));
                            }
                        } else {
                            StockholmLogger.e(TAG, "update password fail. ");
                            getMvpView().updatePasswordFail();
                        }
                    }, e -> {
                        getMvpView().showProgressDialog(false);
                        StockholmLogger.e(TAG, "update password fail. e:" + e.toString());
                        getMvpView().updatePasswordFail();
                    });
        }
    }
}
