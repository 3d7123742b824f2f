/*
 * Declares a contract for running an Observable or Single use case against either a subscriber or
 * callbacks, and every overload takes an unsubAfterExecute flag. The Observable overloads accept
 * onNext, onError and onCompleted in growing sets, while the Single overloads take onSuccess and
 * onError instead.
 */
package com.zenlevik.meow.common.rxjava;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

public interface RxServiceExecutor {

    <T> void execute(Observable<T> useCase, Subscriber<T> subscriber, boolean unsubAfterExecute);

    <T> void execute(Observable<T> useCase, Action1<T> onNext, boolean unsubAfterExecute);

    <T> void execute(Observable<T> useCase, Action1<T> onNext, Action1<Throwable> onError,
                     boolean unsubAfterExecute);

    <T> void execute(Observable<T> useCase, Action1<T> onNext, Action1<Throwable> onError, Action0 onCompleted,
                     boolean unsubAfterExecute);

    // Single
    <T> void execute(Single<T> useCase, Subscriber<T> subscriber, boolean unsubAfterExecute);

    <T> void execute(Single<T> useCase, Action1<T> onSuccess, boolean unsubAfterExecute);

    <T> void execute(Single<T> useCase, Action1<T> onSuccess, Action1<Throwable> onError,
                     boolean unsubAfterExecute);
}
