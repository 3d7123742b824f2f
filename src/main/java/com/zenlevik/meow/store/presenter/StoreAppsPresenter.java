/*
 * Runs the store's app list: it first shows apps cached in AppStoreRepository, then replaces them
 * with the list from AppStoreService and writes that list back to the repository. It also listens
 * on the RxEventBus for device changes, detail-page installs and install progress. Installs start
 * through AppStoreHelper, and the view is updated once its wifi dialog callback fires. init
 * registers the listeners and loads the list; destroy drops the bus subscriptions.
 */
package com.zenlevik.meow.store.presenter;

import com.zenlevik.api.store.AppBean;
import com.zenlevik.api.store.AppStoreService;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.db.model.AppStoreModel;
import com.zenlevik.meow.db.repository.AppStoreRepository;
import com.zenlevik.meow.event.AppDetailInstallEvent;
import com.zenlevik.meow.event.AppInstallEvent;
import com.zenlevik.meow.event.DeviceChangeEvent;
import com.zenlevik.meow.store.AppItemBean;
import com.zenlevik.meow.store.AppState;
import com.zenlevik.meow.store.AppStoreHelper;
import com.zenlevik.meow.store.view.StoreAppsView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class StoreAppsPresenter extends BasePresenter<StoreAppsView> {
    private static final String TAG = "StoreAppsPresenter";

    private RxEventBus eventBus;
    private AppStoreHelper appStoreHelper;
    private AppStoreService appStoreService;
    private AppStoreRepository appStoreRepository;

    @Inject
    public StoreAppsPresenter(RxEventBus eventBus,
                              AppStoreHelper appStoreHelper,
                              AppStoreService appStoreService,
                              AppStoreRepository appStoreRepository) {
        this.eventBus = eventBus;
        this.appStoreHelper = appStoreHelper;
        this.appStoreService = appStoreService;
        this.appStoreRepository = appStoreRepository;
    }

    public void init() {
        registerEventBus();
        getAppList();
    }

    private void registerEventBus() {
        eventBus.subscribe(DeviceChangeEvent.class, event -> {
            // Rename-only device changes are ignored; any other device change reloads both the
            // cached list and the remote list.
            if (!event.isRename()) {
                getAppList();
            }
        });

        eventBus.subscribe(AppDetailInstallEvent.class, event -> {
            getMvpView().onDetailInstalled(event);
        });

        eventBus.subscribe(AppInstallEvent.class,
                AndroidSchedulers.mainThread(),
                this::processAppInstallEvent);
    }

    private void processAppInstallEvent(AppInstallEvent event) {
        StockholmLogger.d(TAG, "order: " + event.getOrder() + " , packageName: " + event.getPackageName());
        // This handler runs on the main thread, so the repository lookup happens on the UI thread
        // before the view gets the stored model and the event's order.
        AppStoreModel appStoreModel = appStoreRepository.queryApp(event.getPackageName());
        getMvpView().changeAppState(event.getOrder(), appStoreModel);
    }

    private void getAppList() {

        List<AppStoreModel> listModel = appStoreRepository.queryApps();
        List<AppItemBean> appList = new ArrayList<>();
        // A null result from queryApps skips the cached display entirely; an empty list still
        // calls getDBAppList, with an empty list.
        if (listModel != null) {
            for (AppStoreModel model :listModel) {
                AppBean bean = AppBean.get(model.appInfo);
                appList.add(new AppItemBean(bean, bean.isInstalled()));
            }
            getMvpView().getDBAppList(appList);
        }

        appStoreService.getAppList()
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    if (resp.isSuccessful()) {
                        // The list is cleared first so that the server's apps replace the cached
                        // entries rather than being appended to them.
                        appList.clear();
                        for (AppBean appBean : resp.body().getData()) {
                            appList.add(new AppItemBean(appBean, appBean.isInstalled()));
                        }

                        getMvpView().getAppListSuccess(appList);
                        // The repository is rewritten only after a successful response; a failed
                        // or erroring request leaves the cached apps as they were.
                        appStoreRepository.init(appList);
                    } else {
                        getMvpView().getAppListFail();
                    }
                }, e -> {
                    getMvpView().getAppListFail();
                    StockholmLogger.d(TAG, e.toString());
                });
    }

    public void installApp(AppItemBean appItemBean, int position) {
        AppBean appBean = appItemBean.getAppBean();
        // The callback is registered before installApp so it is in place when AppStoreHelper
        // invokes it. It marks the item INSTALLING, updates its row at position and announces the
        // install on the bus.
        appStoreHelper.setWifiDialogCallback(() -> {
            appItemBean.setAppState(AppState.INSTALLING);
            getMvpView().onInstallApp(position, appItemBean);
            // -2 marks an install started from the app list
            eventBus.post(new AppDetailInstallEvent(-2, appBean.getPackageName()));
        });
        appStoreHelper.installApp(appBean);
    }

    /**
     * Releases the bus subscriptions made in init.
     */
    public void destroy() {
        eventBus.unsubscribe();
    }


}
