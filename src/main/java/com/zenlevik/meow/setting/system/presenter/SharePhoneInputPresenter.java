/*
 * Checks a phone number typed by the user and, if it passes, asks the server for the user
 * registered under it, then hands the result to the view. Checks run before any request. An empty
 * input, or a number that CommonUtils.isChinaPhoneLegal rejects, produces a localized message
 * instead of a call. Context supplies the strings and is passed to ErrorCode.getMessage to turn
 * server error codes into text.
 */
package com.zenlevik.meow.setting.system.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zenlevik.api.bind.BindService;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.errorcode.ErrorCode;
import com.zenlevik.meow.common.utils.CommonUtils;
import com.zenlevik.meow.setting.system.view.SharePhoneInputView;

import javax.inject.Inject;

public class SharePhoneInputPresenter extends BasePresenter<SharePhoneInputView>{
    private static final String TAG = "SharePhoneInputPresenter";
    private Context context;
    private BindService bindService;

    @Inject
    public SharePhoneInputPresenter(Context context, BindService bindService) {
        this.context = context;
        this.bindService = bindService;
    }

    public void submit(String phone) {
        getMvpView().showLoading();
        // An empty msg means no validation error. A non-empty msg after the checks both blocks the
        // request and is the text the view shows.
        String msg = "";
        if(TextUtils.isEmpty(phone)) {
            msg = context.getString(R.string.register_please_fill_usn);
        } else if(!CommonUtils.isChinaPhoneLegal(phone)) {
            msg = context.getString(R.string.register_phone_not_legal);
        }
        // Loading was shown before the checks, so this branch must dismiss it before showing the
        // message.
        if(!TextUtils.isEmpty(msg)) {
            getMvpView().dismissLoading();
            getMvpView().showMsg(msg);
        } else {
            bindService.getShareUserInfo(phone).compose(applySchedulers()).compose(getMvpView().bindLifecycle()).subscribe(
                    resp -> {
                        getMvpView().dismissLoading();
                        // A failed HTTP response only dismisses loading. Only a successful
                        // response reaches the body's isSuccess check.
                        if(resp.isSuccessful()) {
                            if(resp.body().isSuccess()) {
                                getMvpView().getInfoSuccess(resp.body().getData());
                            } else {
                                getMvpView().showMsg(ErrorCode.getMessage(context, resp.body().getErrorCode()));
                            }
                        }
                    }, e -> {
                        getMvpView().dismissLoading();
                        StockholmLogger.e(TAG, e.getMessage());
                    });
        }
    }
}
