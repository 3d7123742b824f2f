/*
 * Wraps each use case in subscribeOn and observeOn from the injected schedulers, then subscribes a
 * Subscriber built from the caller's callbacks. Every execute overload funnels into run, and
 * Single use cases are first turned into one-item Observables. The shared CompositeSubscription is
 * the only state. Since the class is a singleton, that set holds subscriptions from all callers.
 */
package com.zenlevik.meow.common.rxjava;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Runs use cases on the subscribe scheduler and delivers them on the observe scheduler. Every
 * running subscription is kept; with unsubAfterExecute, one is unsubscribed and dropped as soon
 * as its use case ends.
 */
@Singleton
public class SingletonRxServiceExecutor implements RxServiceExecutor {

    /**
     * This field is typed as the interface but injected as RxThread, so work runs on io and
     * results arrive on the main thread.
     */
    private final PostExecutionSchedulers postExecutionScheduler;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public SingletonRxServiceExecutor(RxThread postExecutionScheduler) {
        this.postExecutionScheduler = postExecutionScheduler;
    }

    private <T> void run(Observable<T> useCase, Subscriber<T> subscriber, boolean unsubAfterExecute) {
        Observable<T> scheduled = useCase.subscribeOn(postExecutionScheduler.getSubscribeScheduler())
                .observeOn(postExecutionScheduler.getObserveScheduler());
        if (unsubAfterExecute) {
            // doAfterTerminate fires only after onCompleted or onError, and
            // CompositeSubscription.remove also unsubscribes. This cleanup therefore does not run
            // for a use case that is unsubscribed before it ends.
            scheduled = scheduled.doAfterTerminate(() -> subscriptions.remove(subscriber));
        }
        // The subscriber is added before subscribing, so the removal above, which can run as soon
        // as the use case ends, finds it in the set.
        subscriptions.add(subscriber);
        scheduled.subscribe(subscriber);
    }

    private static <T> Subscriber<T> subscriber(Action1<T> onNext, Action1<Throwable> onError,
                                                Action0 onCompleted) {
        // A null onError or onCompleted becomes a no-op, so an error is dropped without being
        // thrown. onNext has no such check and must be non-null.
        return new Subscriber<T>() {
            @Override
            public void onCompleted() {
                if (onCompleted != null) {
                    onCompleted.call();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (onError != null) {
                    onError.call(e);
                }
            }

            @Override
            public void onNext(T t) {
                onNext.call(t);
            }
        };
    }

    @Override
    public <T> void execute(Observable<T> useCase, Subscriber<T> subscriber, boolean unsubAfterExecute) {
        run(useCase, subscriber, unsubAfterExecute);
    }

    @Override
    public <T> void execute(Observable<T> useCase, Action1<T> onNext, boolean unsubAfterExecute) {
        run(useCase, subscriber(onNext, null, null), unsubAfterExecute);
    }

    @Override
    public <T> void execute(Observable<T> useCase, Action1<T> onNext, Action1<Throwable> onError,
                            boolean unsubAfterExecute) {
        run(useCase, subscriber(onNext, onError, null), unsubAfterExecute);
    }

    @Override
    public <T> void execute(Observable<T> useCase, Action1<T> onNext, Action1<Throwable> onError,
                            Action0 onCompleted, boolean unsubAfterExecute) {
        run(useCase, subscriber(onNext, onError, onCompleted), unsubAfterExecute);
    }

    @Override
    public <T> void execute(Single<T> useCase, Subscriber<T> subscriber, boolean unsubAfterExecute) {
        // toObservable emits the single value and then completes, so onSuccess is called once, as
        // onNext.
        run(useCase.toObservable(), subscriber, unsubAfterExecute);
    }

    @Override
    public <T> void execute(Single<T> useCase, Action1<T> onSuccess, boolean unsubAfterExecute) {
        run(useCase.toObservable(), subscriber(onSuccess, null, null), unsubAfterExecute);
    }

    @Override
    public <T> void execute(Single<T> useCase, Action1<T> onSuccess, Action1<Throwable> onError,
                            boolean unsubAfterExecute) {
        run(useCase.toObservable(), subscriber(onSuccess, onError, null), unsubAfterExecute);
    }
}
