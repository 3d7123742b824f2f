/*
 * Supplies the two schedulers the executor uses: Schedulers.io(), a growing pool for blocking
 * work, to subscribe on, and the Android main thread to observe on.
 */
package com.zenlevik.meow.common.rxjava;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Work on the io scheduler, results on the main thread.
 */
@Singleton
public class RxThread implements PostExecutionSchedulers {

    @Inject
    public RxThread() {
    }

    @Override
    public Scheduler getObserveScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler getSubscribeScheduler() {
        return Schedulers.io();
    }
}
