package com.zenlevik.meow.common.rxjava;

import rx.Scheduler;

/**
 * Pairs the scheduler that work subscribes on with the one that results are observed on.
 */
public interface PostExecutionSchedulers {
    /** The scheduler on which results are observed. */
    Scheduler getObserveScheduler();

    /** The scheduler on which the work is subscribed. */
    Scheduler getSubscribeScheduler();
}
