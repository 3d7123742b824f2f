/*
 * Handles a phone-number change confirmed by an SMS code. sendVerifyCode starts a 60-second
 * countdown that the view displays, and requests a code for the number. updatePhone sends the
 * code, the new number and the password, and stores the number locally once the server accepts.
 * stopTimer cancels the countdown; the inner timer forwards each tick and the finish to the view.
 */
package com.zenlevik.meow.profile.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import com.zenlevik.api.account.AccountService;
import com.zenlevik.api.account.SendVerifyCodeReq;
import com.zenlevik.api.account.UpdatePhoneReq;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.errorcode.ErrorCode;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.profile.view.SmsVerifiView;

import javax.inject.Inject;

public class EditPhonePresenter extends BasePresenter<SmsVerifiView> {

    private final static String TAG = "EditPhonePresenter";
    private Context context;
    private AccountService accountService;
    private UserPreference userPreference;
    private SendCodeTimer sendCodeTimer;

    @Inject
    public EditPhonePresenter(Context context, AccountService accountService,PreferenceFactory preferenceFactory) {
        this.context = context;
        this.accountService = accountService;
        this.userPreference = preferenceFactory.create(UserPreference.class);
    }

    /**
     * Does no local checking of its arguments. Only a body failure shows a message; an HTTP
     * failure is silent and a thrown error is only logged.
     */
    public void updatePhone(String code, String phoneNumber, String pwd){
        UpdatePhoneReq updatePhoneReq =new UpdatePhoneReq();
        updatePhoneReq.setPassword(pwd);
        updatePhoneReq.setPhoneNumber(phoneNumber);
        updatePhoneReq.setVerificationCode(code);
        accountService.updatePhone(updatePhoneReq)
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    if(resp.isSuccessful()){
                        if (resp.body().isSuccess()) {
                            // The stored number changes only after the server confirms the update.
                            userPreference.setPhoneNumber(phoneNumber);
                            getMvpView().checkVerifyCodeSuccess();
                        } else {
                            getMvpView().showMsg(ErrorCode.getMessage(context, resp.body().getErrorCode()));
                        }
                    }
                },e-> StockholmLogger.e(TAG,e.toString()));
    }

    /**
     * The countdown starts before the request and runs whatever the request's outcome.
     */
    public void sendVerifyCode(final String phoneNumber) {
        // Reuses one timer: a repeat call cancels the running countdown and restarts it from the
        // full 60 seconds, so only one countdown runs at a time.
        if (sendCodeTimer == null) {
            sendCodeTimer = new SendCodeTimer(60000, 1000);
        } else {
            sendCodeTimer.cancel();
        }
        sendCodeTimer.start();
        SendVerifyCodeReq sendVerifyCodeReq = new SendVerifyCodeReq(phoneNumber, -1);
        accountService.sendVerifyCode(sendVerifyCodeReq)
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    if (resp.isSuccessful()) {
                        if (resp.body().isSuccess()) {
                            getMvpView().showMsg(context.getString(R.string.profile_send_code_success));
                        } else {
                            getMvpView().showMsg(ErrorCode.getMessage(context, resp.body().getErrorCode()));
                        }
                    }
                }, e -> StockholmLogger.e(TAG, e.toString()));
    }


    /**
     * Nulling the field makes the next sendVerifyCode create a new timer.
     */
    public void stopTimer(){
        if(sendCodeTimer!=null){
            sendCodeTimer.cancel();
            sendCodeTimer=null;
        }
    }

    private class SendCodeTimer extends CountDownTimer {

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates to whole seconds: for example, 59400 ms left is shown as
            // 59.
            getMvpView().onTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            getMvpView().onFinish();
        }
    }
}
