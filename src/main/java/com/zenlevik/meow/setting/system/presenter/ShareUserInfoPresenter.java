/*
 * Adds a share for a given phone number and reports the outcome. share builds an AddShareReq that
 * holds only the phone number and sends it through BindService. On a successful body it shows a
 * success string, passes the returned data to the view, and posts a ShareSuccessEvent on the event
 * bus. ShareDevicePresenter subscribes to that event to reload its list. All three collaborators
 * arrive through the constructor.
 */
package com.zenlevik.meow.setting.system.presenter;

import android.content.Context;

import com.zenlevik.api.bind.AddShareReq;
import com.zenlevik.api.bind.BindService;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.errorcode.ErrorCode;
import com.zenlevik.meow.event.ShareSuccessEvent;
import com.zenlevik.meow.setting.system.view.ShareUserInfoView;

import javax.inject.Inject;

public class ShareUserInfoPresenter extends BasePresenter<ShareUserInfoView>{
    private static final String TAG = "ShareUserInfoPresenter";
    private BindService bindService;
    private Context context;
    private RxEventBus eventBus;
    @Inject
    public ShareUserInfoPresenter(Context context, RxEventBus eventBus, BindService bindService) {
        this.context = context;
        this.eventBus = eventBus;
        this.bindService = bindService;
    }

    public void share(String phoneNumber) {
        getMvpView().showLoading();
        AddShareReq addShareReq = new AddShareReq();
        AddShareReq.UserBean userBean = new AddShareReq.UserBean();
        userBean.setPhoneNumber(phoneNumber);
        addShareReq.setUser(userBean);
        bindService.addShareUser(addShareReq).compose(applySchedulers()).compose(getMvpView().bindLifecycle()).subscribe(
                resp -> {
                    getMvpView().dismissLoading();
                    // Failures differ by layer. A non-successful HTTP response only dismisses
                    // loading. A successful one with isSuccess false shows the text that ErrorCode
                    // maps from the error code. A thrown error is only logged.
                    if(resp.isSuccessful()) {
                        if(resp.body().isSuccess()) {
                            getMvpView().showMsg(context.getString(R.string.device_shared_success));
                            getMvpView().shareSuccess(resp.body().getData());
                            // Posted only on success, after both view callbacks.
                            eventBus.post(new ShareSuccessEvent());
                        } else {
                            getMvpView().showMsg(ErrorCode.getMessage(context, resp.body().getErrorCode()));
                        }
                    }
                }, e -> {
                    getMvpView().dismissLoading();
                    StockholmLogger.e(TAG, e.getMessage());
                });
    }

    public void onDestroy() {
        eventBus.unsubscribe();
    }
}
