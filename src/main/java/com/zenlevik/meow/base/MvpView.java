/*
 * Contract for views: show a message and supply a lifecycle-binding Rx transformer.
 */
package com.zenlevik.meow.base;

import rx.Observable;

public interface MvpView {
    void showMsg(String msg);
    <T> Observable.Transformer<T, T> bindLifecycle();
}
