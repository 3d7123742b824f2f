package com.zenlevik.meow.common.bus;

import com.zenlevik.meow.common.StockholmLogger;

import javax.inject.Inject;

import rx.Scheduler;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Typed access to the shared RxBus. Each instance keeps its own subscriptions, and unsubscribe()
 * drops only those.
 */
public class RxEventBus {
    private static final String TAG = "RxEventBus";

    private final RxBus rxBus;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public RxEventBus(RxBus rxBus) {
        this.rxBus = rxBus;
    }

    public void post(Object event) {
        rxBus.post(event);
    }

    /**
     * The action runs on the thread that posts the event.
     */
    public <T> void subscribe(Class<T> eventType, Action1<T> action) {
        subscriptions.add(rxBus.toObservable(eventType)
                .subscribe(action, throwable -> StockholmLogger.e(TAG, throwable)));
    }

    public <T> void subscribe(Class<T> eventType, Scheduler scheduler, Action1<T> action) {
        subscriptions.add(rxBus.toObservable(eventType)
                .observeOn(scheduler)
                .subscribe(action, throwable -> StockholmLogger.e(TAG, throwable)));
    }

    public void unsubscribe() {
        subscriptions.clear();
    }
}
