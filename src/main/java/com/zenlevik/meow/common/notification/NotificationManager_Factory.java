/*
 * Builds a NotificationManager for injection, taking its RxEventBus from the supplied provider at
 * each get. create wraps a provider into a factory, and each get returns a new manager.
 */
package com.zenlevik.meow.common.notification;

import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationManager_Factory implements Factory<NotificationManager> {
  private final Provider<RxEventBus> eventBusProvider;

  public NotificationManager_Factory(Provider<RxEventBus> eventBusProvider) {
    // This null check runs only when assertions are enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public NotificationManager get() {
    return new NotificationManager(eventBusProvider.get());
  }

  public static Factory<NotificationManager> create(
      Provider<RxEventBus> eventBusProvider) {
    return new NotificationManager_Factory(eventBusProvider);
  }
}
