/*
 * Drives an app detail screen: it fetches the app description and its comment pages from
 * AppStoreService and forwards AppInstallEvent updates from the RxEventBus to the view. init must
 * be called with a view attached, since it starts the detail request and registers the bus
 * subscription. unRegisterEventBus releases that subscription. Failed requests are reported to the
 * view through null descriptions or getCommentFail rather than thrown.
 */
package com.zenlevik.meow.store.presenter;

import com.zenlevik.api.store.AppStoreService;
import com.zenlevik.api.store.CommentListResp;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.event.AppInstallEvent;
import com.zenlevik.meow.store.view.AppDetailView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class AppDetailPresenter extends BasePresenter<AppDetailView> {
    private static final String TAG = "AppDetailPresenter";

    private RxEventBus eventBus;
    private AppStoreService appStoreService;

    @Inject
    public AppDetailPresenter(RxEventBus eventBus, AppStoreService appStoreService) {
        this.eventBus = eventBus;
        this.appStoreService = appStoreService;
    }

    public void init(long appId) {
        getAppDetail(appId);
        registerEventBus();
    }

    private void getAppDetail(long appId) {
        appStoreService.getAppDetail(appId)
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    if (resp.isSuccessful()) {
                        getMvpView().getAppDesc(resp.body().getData());
                    } else {
                        // A null description signals failure to the view for both an unsuccessful
                        // response and an error, so getAppDesc must accept null.
                        getMvpView().getAppDesc(null);
                    }
                }, e -> {
                    getMvpView().getAppDesc(null);
                    StockholmLogger.d(TAG, e.toString());
                });
    }

    private void registerEventBus() {
        // Events are delivered on the Android main thread, so changeAppState can update views
        // directly.
        eventBus.subscribe(AppInstallEvent.class,
                AndroidSchedulers.mainThread(),
                event -> getMvpView().changeAppState(event.getOrder(), event.getPackageName()));
    }

    /**
     * Always requests page 1; otherwise it matches getAppCommentList, and the view receives the
     * page number reported by the response.
     */
    public void refreshCommentList(long appId) {
        appStoreService.getCommentList(appId, 1)
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    if (resp.isSuccessful()) {
                        CommentListResp commentListResp = resp.body();
                        getMvpView().getCommentSuccess(commentListResp.getData(), commentListResp.getPage());
                    } else {
                        getMvpView().getCommentFail();
                    }
                }, e -> {
                    getMvpView().getCommentFail();
                    StockholmLogger.d(TAG, e.toString());
                });
    }

    /**
     * Requests one given page of comments and hands the view both the list and the page that the
     * response reports.
     */
    public void getAppCommentList(long appId, int page) {
        appStoreService.getCommentList(appId, page)
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    if (resp.isSuccessful()) {
                        CommentListResp commentListResp = resp.body();
                        getMvpView().getCommentSuccess(commentListResp.getData(), commentListResp.getPage());
                    } else {
                        getMvpView().getCommentFail();
                    }
                }, e -> {
                    getMvpView().getCommentFail();
                    StockholmLogger.d(TAG, e.toString());
                });
    }

    public void unRegisterEventBus() {
        // Pairs with init, which registered the AppInstallEvent subscription that this call is
        // meant to release.
        eventBus.unsubscribe();
    }

}
