/*
 * Builds SingletonRxServiceExecutor objects for Dagger. Each get() pulls an RxThread from the
 * stored provider and passes it to the constructor, so each call yields a new executor.
 */
package com.zenlevik.meow.common.rxjava;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingletonRxServiceExecutor_Factory implements Factory<SingletonRxServiceExecutor> {
    private final Provider<RxThread> postExecutionSchedulerProvider;

    public SingletonRxServiceExecutor_Factory(Provider<RxThread> postExecutionSchedulerProvider) {
        // This check runs only when JVM assertions are enabled; without them a null provider is
        // stored and the NullPointerException surfaces at the first get().
        assert postExecutionSchedulerProvider != null;
        this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    }

    @Override
    public SingletonRxServiceExecutor get() {
        return new SingletonRxServiceExecutor(postExecutionSchedulerProvider.get());
    }

    public static Factory<SingletonRxServiceExecutor> create(Provider<RxThread> postExecutionSchedulerProvider) {
        return new SingletonRxServiceExecutor_Factory(postExecutionSchedulerProvider);
    }
}
