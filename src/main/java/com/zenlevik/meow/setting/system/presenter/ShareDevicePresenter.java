/*
 * Loads the users a device is shared with and removes one of them. It keeps a local copy of the
 * last fetched list so the view can delete by position. init subscribes to ShareSuccessEvent on
 * the event bus so that a share made elsewhere triggers a reload, and destroy calls unsubscribe on
 * that bus. Both network calls show loading first and are composed with applySchedulers and the
 * view's bindLifecycle transformer. They dismiss loading on success and on error, and log errors
 * under TAG. bindService and eventBus are field-injected, so they stay null until the members
 * injector runs after construction.
 */
package com.zenlevik.meow.setting.system.presenter;

import com.zenlevik.api.bind.BindService;
import com.zenlevik.api.bind.DeleteShareReq;
import com.zenlevik.api.bind.ShareUserBean;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.event.ShareSuccessEvent;
import com.zenlevik.meow.setting.system.view.ShareDeviceView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShareDevicePresenter extends BasePresenter<ShareDeviceView>{
    private static final String TAG = "ShareDevicePresenter";
    @Inject BindService bindService;
    @Inject RxEventBus eventBus;
    /**
     * Last list the server returned. It starts empty and is replaced wholesale on each successful
     * fetch, so the positions given to deleteShareUser refer to this list.
     */
    private List<ShareUserBean> shareUserBeanList = new ArrayList<>();
    @Inject
    public ShareDevicePresenter() {
    }

    /**
     * Each ShareSuccessEvent re-runs getSharedUsers. ShareUserInfoPresenter posts this event type
     * after adding a user.
     */
    public void init() {
        eventBus.subscribe(ShareSuccessEvent.class, e -> getSharedUsers());
    }

    public void getSharedUsers() {
        getMvpView().showLoading();
        bindService.getSharedUsers().compose(applySchedulers()).compose(getMvpView().bindLifecycle()).subscribe(
                resp -> {
                    getMvpView().dismissLoading();
                    // Needs both an HTTP success and error code 0 in the body. Any other result
                    // only dismisses loading and leaves the list and the view unchanged.
                    if(resp.isSuccessful() && resp.body().getErrorCode() == 0) {
                        shareUserBeanList = resp.body().getData();
                        getMvpView().getUserSuccess(shareUserBeanList);
                    }
                }, e -> {
                    getMvpView().dismissLoading();
                    StockholmLogger.e(TAG, e.getMessage());
                });
    }

    /**
     * position must lie in 0..size-1 of the list as last fetched. Any other value makes get throw
     * IndexOutOfBoundsException before a request is sent, after showLoading has already run.
     */
    public void deleteShareUser(int position) {
        getMvpView().showLoading();
        DeleteShareReq deleteShareReq = new DeleteShareReq();
        DeleteShareReq.UserBean userBean = new DeleteShareReq.UserBean();
        ShareUserBean shareUserBean = shareUserBeanList.get(position);
        // The request identifies the user to remove by phone number only.
        userBean.setPhoneNumber(shareUserBean.getPhoneNumber());
        deleteShareReq.setUser(userBean);
        bindService.deleteShareUser(deleteShareReq).compose(applySchedulers()).compose(getMvpView().bindLifecycle()).subscribe(
                resp -> {
                    getMvpView().dismissLoading();
                    if(resp.isSuccessful()) {
                        if(resp.body().getErrorCode() == 0) {
                            // Removes the entry captured at call time. The local list
                            // changes only after the server reports error code 0.
                            shareUserBeanList.remove(shareUserBean);
                            getMvpView().deleteUserSuccess();
                        } else {
                            // A non-zero code is only logged, and the view gets no callback.
                            StockholmLogger.e(TAG,"delete share user error" +resp.body().getErrorCode());
                        }
                    }
                }, e -> {
                    getMvpView().dismissLoading();
                    StockholmLogger.e(TAG, e.getMessage());
                });
    }

    /**
     * Calls unsubscribe on the bus itself without passing the subscription made in init.
     */
    public void destroy() {
        eventBus.unsubscribe();
    }
}
