/*
 * Presenter for the bind start screen. It forwards logout requests to LogoutHelper and passes the
 * helper's result, and any SkipBindEvent from the bus, to the BindStartView. It registers as the
 * LogoutHelper listener when constructed; the bus subscription starts in init() and is dropped in
 * destroy().
 */
package com.zenlevik.meow.bind.presenter;

import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.bind.view.BindStartView;
import com.zenlevik.meow.common.LogoutHelper;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.event.SkipBindEvent;

import javax.inject.Inject;

public class BindStartPresenter extends BasePresenter<BindStartView> implements LogoutHelper.Listener {

    private static final String TAG = "BindStartPresenter";

    private LogoutHelper logoutHelper;
    private RxEventBus eventBus;

    @Inject
    public BindStartPresenter(LogoutHelper logoutHelper, RxEventBus eventBus) {
        this.logoutHelper = logoutHelper;
        this.eventBus = eventBus;
        // Registering in the constructor means logout results reach this presenter even before
        // init() runs.
        this.logoutHelper.setListener(this);
    }

    public void init() {
        eventBus.subscribe(SkipBindEvent.class,event -> getMvpView().skipBind());
    }

    public void logout() {
        logoutHelper.logout();
    }

    @Override
    public void onLogout(boolean result) {
        getMvpView().onLogout(result);
    }

    public void destroy() {
        eventBus.unsubscribe();
    }
}
