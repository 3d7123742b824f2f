/*
 * Loads the user's existing comment for an app and submits a new star rating and text, reporting
 * each outcome to the AddCommentView. Both requests go through AppStoreService, are scheduled by
 * applySchedulers and are tied to the view's lifecycle by bindLifecycle. A view must therefore be
 * attached before either method is called.
 */
package com.zenlevik.meow.store.presenter;

import com.zenlevik.api.store.AddCommentReq;
import com.zenlevik.api.store.AppCommentBean;
import com.zenlevik.api.store.AppStoreService;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.store.view.AddCommentView;

import javax.inject.Inject;

public class AddCommentPresenter extends BasePresenter<AddCommentView> {
    private static final String TAG = "AddCommentPresenter";

    private AppStoreService appStoreService;

    @Inject
    public AddCommentPresenter(AppStoreService appStoreService) {
        this.appStoreService = appStoreService;
    }

    public void getUserComment(long appId) {
        // The progress dialog is hidden on both the response path and the error path. An
        // unsuccessful response hides it but tells the view nothing else.
        getMvpView().showProgressDialog(true);
        appStoreService.getUserComment(appId)
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    getMvpView().showProgressDialog(false);
                    if (resp.isSuccessful()) {
                        getMvpView().getUserCommentSuccess(resp.body().getData());
                    }
                }, e -> {
                    StockholmLogger.d(TAG, e.toString());
                    getMvpView().showProgressDialog(false);
                });
    }

    public void submitComment(long appId, AppCommentBean appCommentBean) {
        // Only the star and content of the given bean are copied into the request; any other
        // fields it carries are not sent.
        AddCommentReq.UserCommentBean bean = new AddCommentReq.UserCommentBean(appCommentBean.getStar(), appCommentBean.getContent());
        appStoreService.updateAppComment(appId, new AddCommentReq(bean))
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    if (resp.isSuccessful()) {
                        getMvpView().submitCommentSuccess();
                    } else {
                        getMvpView().submitCommentFail();
                    }
                }, e -> {
                    getMvpView().showMsg(e.toString());
                    getMvpView().submitCommentFail();
                });
    }

}
