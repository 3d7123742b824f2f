/*
 * Presenter contract: attach a view of type V, later detach it.
 */
package com.zenlevik.meow.base;

public interface Presenter<V extends MvpView> {
    void attachView(V view);
    void detachView();
}
