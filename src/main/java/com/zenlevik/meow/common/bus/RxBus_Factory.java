/*
 * Single-constant enum factory whose get builds a new RxBus on every call, so no bus is shared
 * through it.
 */
package com.zenlevik.meow.common.bus;

import dagger.internal.Factory;

public enum RxBus_Factory implements Factory<RxBus> {
  INSTANCE;

  @Override
  public RxBus get() {
    return new RxBus();
  }

  public static Factory<RxBus> create() {
    return INSTANCE;
  }
}
