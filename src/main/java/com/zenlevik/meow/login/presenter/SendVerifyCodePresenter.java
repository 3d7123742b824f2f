/*
 * Checks a phone number, then asks AccountService to send or check a verification code and reports
 * each outcome to a SendCodeView. sendVerifyCode starts a 60-second countdown before the request
 * goes out. It cancels the countdown and resets the view to 0 on a rejected body, a non-successful
 * HTTP response or an error. A successful send leaves the countdown running. The counter field is
 * shared by sendVerifyCode, its callbacks and stop(), and a host calls stop() to halt a running
 * countdown. checkVerifyCode shows a progress dialog while the check runs and passes the phone and
 * code to the view on success.
 */
package com.zenlevik.meow.login.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.zenlevik.api.account.AccountService;
import com.zenlevik.api.account.CheckVerifyCodeReq;
import com.zenlevik.api.account.SendVerifyCodeReq;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.errorcode.ErrorCode;
import com.zenlevik.meow.common.utils.CommonUtils;
import com.zenlevik.meow.login.view.SendCodeView;

import javax.inject.Inject;

public class SendVerifyCodePresenter extends BasePresenter<SendCodeView> {

    private Context context;
    private AccountService accountService;
    /**
     * Countdown created by the most recent sendVerifyCode call. It is null before the first send
     * and after stop().
     */
    private VerificationCodeSendingCounter counter;

    @Inject
    public SendVerifyCodePresenter(Context context, AccountService accountService) {
        this.context = context;
        this.accountService = accountService;
    }

    public void sendVerifyCode(String phoneNo) {
        // An empty string means no error. The checks run in order, so only the first failure is
        // shown: an empty phone is reported before a bad format.
        String errorMsg = "";
        if (TextUtils.isEmpty(phoneNo)) {
            errorMsg = context.getString(R.string.register_please_fill_usn);
        } else if (!CommonUtils.isChinaPhoneLegal(phoneNo)) {
            errorMsg = context.getString(R.string.register_phone_not_legal);
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            getMvpView().showMsg(errorMsg);
        } else {
            // The timer runs 60,000 ms in total with 1,000 ms ticks, so onTick reports whole
            // seconds left, falling roughly from 60 down to 1.
            counter = new VerificationCodeSendingCounter(60 * 1000, 1000);
            // The countdown starts before the request, so the view begins counting at once, even
            // before any response.
            counter.start();
            // The request is composed with the presenter's schedulers and the view's lifecycle
            // transformer before subscribing.
            accountService.sendVerifyCode(new SendVerifyCodeReq(phoneNo, 1))
                    .compose(applySchedulers())
                    .compose(getMvpView().bindLifecycle())
                    .subscribe(response -> {
                        // There are three outcomes here. HTTP and body success shows a success
                        // message and keeps the countdown running. Body failure stops the
                        // countdown and shows the error-code message. A non-successful HTTP
                        // response only stops the countdown.
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                getMvpView().showMsg(context.getString(R.string.profile_send_code_success));
                            } else {
                                // CountDownTimer.cancel does not call onFinish. The explicit
                                // updateCountdownState(0) is needed, or the view would freeze on
                                // the last second shown.
                                counter.cancel();
                                getMvpView().updateCountdownState(0);
                                getMvpView().showMsg(ErrorCode.getMessage(context, response.body().getErrorCode()));
                            }
                        } else {
                            counter.cancel();
                            getMvpView().updateCountdownState(0);
                        }
                    }, throwable -> {
                        // On a thrown error, the countdown is stopped and reset the same way, and
                        // the throwable's message is shown.
                        counter.cancel();
                        getMvpView().updateCountdownState(0);
                        getMvpView().showMsg(throwable.getMessage());
                    });
        }
    }

    /**
     * Validation runs in this order: empty phone, illegal phone, then empty code. Only the first
     * failure is reported and no request is made.
     */
    public void checkVerifyCode(String nowPhone, String code) {
        String errorMsg = "";

        if (TextUtils.isEmpty(nowPhone)) {
            errorMsg = context.getString(R.string.register_please_fill_usn);
        } else if (!CommonUtils.isChinaPhoneLegal(nowPhone)) {
            errorMsg = context.getString(R.string.register_phone_not_legal);
        } else if (TextUtils.isEmpty(code)) {
            errorMsg = context.getString(R.string.register_please_fill_code);
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            getMvpView().showMsg(errorMsg);
        } else {
            // The progress dialog is shown only after validation passes, and both callbacks below
            // hide it again.
            getMvpView().showProgressDialog(true);
            accountService.checkVerifyCode(new CheckVerifyCodeReq(new CheckVerifyCodeReq.VerificationBean(nowPhone, code)))
                    .compose(applySchedulers())
                    .compose(getMvpView().bindLifecycle())
                    .subscribe(checkVerifyCodeRespResponse -> {
                        getMvpView().showProgressDialog(false);
                        // A non-successful HTTP response only hides the dialog, with no message to
                        // the user.
                        if (checkVerifyCodeRespResponse.isSuccessful()) {
                            if (checkVerifyCodeRespResponse.body().isSuccess()) {
                                getMvpView().checkVerifyCodeSuccess(nowPhone, code);
                            } else {
                                getMvpView().showMsg(ErrorCode.getMessage(context, checkVerifyCodeRespResponse.body().getErrorCode()));
                            }
                        }
                    }, throwable -> {
                        // Errors hide the dialog without showing any message.
                        getMvpView().showProgressDialog(false);
                    });
        }
    }

    /**
     * Cancels and clears the countdown. Calling it before any send, or a second time, does nothing
     * because of the null check.
     */
    public void stop() {
        if (counter != null) {
            counter.cancel();
            counter = null;
        }
    }

    /**
     * This is a non-static inner class, so its callbacks can reach getMvpView() of the enclosing
     * presenter.
     */
    private class VerificationCodeSendingCounter extends CountDownTimer {

        public VerificationCodeSendingCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 59,400 ms left is reported as 59.
            getMvpView().updateCountdownState(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // Reports 0, the same value the failure paths send, so the view sees 0 as the
            // countdown being over.
            getMvpView().updateCountdownState(0);
        }
    }
}
