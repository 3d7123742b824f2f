/*
 * Builds an RxEventBus around an RxBus taken from the given provider each time get is called;
 * create is the static way to obtain this factory.
 */
package com.zenlevik.meow.common.bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxEventBus_Factory implements Factory<RxEventBus> {
  private final Provider<RxBus> rxBusProvider;

  public RxEventBus_Factory(Provider<RxBus> rxBusProvider) {
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public RxEventBus get() {
    // Whether successive RxEventBus objects share one RxBus depends on the provider passed in.
    return new RxEventBus(rxBusProvider.get());
  }

  public static Factory<RxEventBus> create(
      Provider<RxBus> rxBusProvider) {
    return new RxEventBus_Factory(rxBusProvider);
  }
}
