/*
 * Presenter for the device guide screen. It listens on the event bus for the guide-finished event
 * and sends the view to the main screen, and it asks the bind service to mark the user guide as
 * skipped. The skip result goes back to the view as a boolean, and on success a local config flag
 * is set to false. The callbacks call getMvpView, so a view must be available when they run. init
 * starts listening on the bus and destroy drops that subscription.
 */
package com.zenlevik.meow.bind.presenter;

import com.zenlevik.api.bind.BindService;
import com.zenlevik.api.bind.UpdateGuideStateReq;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.bind.view.DeviceGuideView;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.preference.ConfigPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.event.UserGuideFinishEvent;

import javax.inject.Inject;

public class DeviceGuidePresenter extends BasePresenter<DeviceGuideView> {
    private static final String TAG = "DeviceGuidePresenter";

    private RxEventBus eventBus;
    private BindService bindService;
    private ConfigPreference configPreference;

    @Inject
    public DeviceGuidePresenter(RxEventBus eventBus, BindService bindService, PreferenceFactory preferenceFactory) {
        this.eventBus = eventBus;
        this.bindService = bindService;
        this.configPreference = preferenceFactory.create(ConfigPreference.class);
    }

    public void init() {
        eventBus.subscribe(UserGuideFinishEvent.class, event -> getMvpView().jumpToMain());
    }

    public void skipUserGuide() {
        bindService.updateUserGuideState(new UpdateGuideStateReq(false))
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    // Success needs both a successful HTTP response and a body that reports
                    // success. If either check fails, the view gets false and the stored flag is
                    // left as it was.
                    if (resp.isSuccessful() && resp.body().isSuccess()) {
                        configPreference.setShowDeviceGuide(false);
                        getMvpView().skipGuideSuccess(true);
                    } else {
                        getMvpView().skipGuideSuccess(false);
                    }
                }, e -> {
                    // Network or conversion errors are handled like a failed response, then logged
                    // with the error text.
                    getMvpView().skipGuideSuccess(false);
                    StockholmLogger.e(TAG, "skipUserGuide: " + e.toString());
                });
    }

    public void destroy() {
        eventBus.unsubscribe();
    }
}
