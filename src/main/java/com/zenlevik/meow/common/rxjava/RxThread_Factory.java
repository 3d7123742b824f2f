/*
 * Supplies RxThread instances to Dagger through a single enum constant, and each get() builds a
 * new RxThread.
 */
package com.zenlevik.meow.common.rxjava;

import dagger.internal.Factory;

public enum RxThread_Factory implements Factory<RxThread> {
    INSTANCE;

    @Override
    public RxThread get() {
        return new RxThread();
    }

    public static Factory<RxThread> create() {
        return INSTANCE;
    }
}
