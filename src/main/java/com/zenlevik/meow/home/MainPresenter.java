/*
 * Relays three bus events to the attached MainView. StartBrotherEvent becomes startFragment with
 * its target fragment, BindSuccessEvent becomes bindSuccess, and BackToHomeEvent becomes
 * backToHome. init must run after a view is attached, because each callback calls getMvpView().
 * unRegisterEventBus ends the subscriptions.
 */
package com.zenlevik.meow.home;

import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.event.BackToHomeEvent;
import com.zenlevik.meow.event.BindSuccessEvent;
import com.zenlevik.meow.event.StartBrotherEvent;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class MainPresenter extends BasePresenter<MainView> {

    private RxEventBus eventBus;

    @Inject
    public MainPresenter(RxEventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void init() {
        eventBus.subscribe(StartBrotherEvent.class, AndroidSchedulers.mainThread(), mStartBrotherEvent -> {
            getMvpView().startFragment(mStartBrotherEvent.targetFragment);
        });

        // Unlike the other two subscriptions, this one passes no scheduler, so it is not pinned to
        // the Android main thread.
        eventBus.subscribe(BindSuccessEvent.class, mBindSuccessEvent -> {
            getMvpView().bindSuccess();
        });

        eventBus.subscribe(BackToHomeEvent.class, AndroidSchedulers.mainThread(), mBackToHomeEvent -> {
            getMvpView().backToHome();
        });
    }

    public void unRegisterEventBus() {
        eventBus.unsubscribe();
    }
}
