/*
 * Checks a typed password against the account service and reports the outcome to a VerifyPwdView.
 * Empty input is rejected locally and no request is sent. Otherwise a loading indicator is shown
 * and a VerifyPasswordReq is sent. Both the result and the error path dismiss the indicator before
 * showing a message or calling pwdRight with the same password. A view must be attached before
 * verifyPwd runs, since every branch calls getMvpView.
 */
package com.zenlevik.meow.profile.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zenlevik.api.account.AccountService;
import com.zenlevik.api.account.VerifyPasswordReq;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.errorcode.ErrorCode;
import com.zenlevik.meow.profile.view.VerifyPwdView;

import javax.inject.Inject;

public class VerifyPwdPresenter extends BasePresenter<VerifyPwdView>  {
    private Context context;
    private AccountService accountService;


    @Inject
    public VerifyPwdPresenter(Context context, AccountService accountService) {
        this.context = context;
        this.accountService = accountService;
    }
    public void verifyPwd(final String pwd){
        // TextUtils.isEmpty treats null and "" alike, so both stop here; a password of only spaces
        // is not empty and is sent as typed.
        if(TextUtils.isEmpty(pwd)){
            getMvpView().showMsg(context.getString(R.string.profile_please_input_pwd));
        }else {
            getMvpView().showLoading();
            VerifyPasswordReq verifyPasswordReq = new VerifyPasswordReq();
            verifyPasswordReq.setPassword(pwd);
            // The request first goes through the base presenter's scheduler transformer and then
            // the view's lifecycle transformer, before anything subscribes.
            accountService.verifyPassword(verifyPasswordReq)
                    .compose(applySchedulers())
                    .compose(getMvpView().bindLifecycle())
                    .subscribe(
                            resp -> {
                                getMvpView().dismissLoading();
                                // Failure is checked at two levels. An HTTP status outside 2xx
                                // shows the code and reason, for example "500 Internal Server
                                // Error". A 2xx response whose body reports failure shows the text
                                // ErrorCode maps from the body's error code.
                                if (resp.isSuccessful()) {
                                    if (resp.body().isSuccess()) {
                                        getMvpView().pwdRight(pwd);
                                    } else {
                                        getMvpView().showMsg(ErrorCode.getMessage(context, resp.body().getErrorCode()));
                                    }
                                } else {
                                    getMvpView().showMsg(resp.code() + " " + resp.message());
                                }
                            },
                            e -> {
                                // Network and parsing errors land here. The loading indicator is
                                // dismissed so it does not stay up, and the raw exception text is
                                // shown.
                                StockholmLogger.e("VerifyPwdPresenter","verifyPwd: "+ e.toString());
                                getMvpView().dismissLoading();
                                getMvpView().showMsg(e.toString());
                            });
        }
    }
}
