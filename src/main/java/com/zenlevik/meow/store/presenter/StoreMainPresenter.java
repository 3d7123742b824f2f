/*
 * Backs the store's main page: it loads a selected list of apps from AppStoreService and starts
 * installs through AppStoreHelper. It also reacts to device, install and detail-install events on
 * the RxEventBus. init registers the bus subscriptions and loads the list; onDestroy unsubscribes.
 */
package com.zenlevik.meow.store.presenter;

import com.zenlevik.api.store.AppBean;
import com.zenlevik.api.store.AppStoreService;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.event.AppDetailInstallEvent;
import com.zenlevik.meow.event.AppInstallEvent;
import com.zenlevik.meow.event.DeviceChangeEvent;
import com.zenlevik.meow.store.AppStoreHelper;
import com.zenlevik.meow.store.view.StoreMainView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class StoreMainPresenter extends BasePresenter<StoreMainView> {
    private static final String TAG = "StoreMainPresenter";

    private RxEventBus eventBus;
    private AppStoreHelper appStoreHelper;
    private AppStoreService storeService;

    @Inject
    public StoreMainPresenter(RxEventBus eventBus, AppStoreHelper appStoreHelper, AppStoreService storeService) {
        this.eventBus = eventBus;
        this.appStoreHelper = appStoreHelper;
        this.storeService = storeService;
    }

    public void init() {
        registerEventBus();
        getSelectedList();
    }

    public void installApp(AppBean appBean) {
        String packageName = appBean.getPackageName();
        // The callback is set before installApp so AppStoreHelper can call it. The captured
        // packageName lets it report the install to the view and post it on the bus.
        appStoreHelper.setWifiDialogCallback(() -> {
            getMvpView().onInstallApp(packageName);
            // -1 marks an install started from the store main page
            eventBus.post(new AppDetailInstallEvent(-1, packageName));
        });
        appStoreHelper.installApp(appBean);
    }

    private void registerEventBus() {
        eventBus.subscribe(DeviceChangeEvent.class, event -> {
            // Only device changes that are not renames reload the selected list.
            if (!event.isRename()) {
                getSelectedList();
            }
        });

        eventBus.subscribe(AppInstallEvent.class,
                AndroidSchedulers.mainThread(),
                event -> getMvpView().changeAppState(event.getOrder(), event.getPackageName()));

        // Unlike the AppInstallEvent subscription, this one passes no scheduler, so the thread it
        // runs on is whatever RxEventBus uses by default.
        eventBus.subscribe(AppDetailInstallEvent.class, event -> {
            getMvpView().onDetailInstalled(event);
        });
    }

    private void getSelectedList() {
        storeService.getSelectedList()
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    // Success needs both an HTTP-level success and the body's own success flag.
                    // Otherwise, and on any error, the view gets false with a null list.
                    if (resp.isSuccessful() && resp.body().isSuccess()) {
                        getMvpView().getSelectedListSuccess(true, resp.body().getData());
                    } else {
                        getMvpView().getSelectedListSuccess(false, null);
                    }
                }, e -> {
                    getMvpView().getSelectedListSuccess(false, null);
                    StockholmLogger.e(TAG, e.toString());
                });
    }

    public void onDestroy() {
        eventBus.unsubscribe();
    }

}
