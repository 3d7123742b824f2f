/*
 * Fills an AppStoreErrorDialog's eventBus field from a Provider of RxEventBus. create wraps a
 * provider in an injector. injectMembers and the static injectEventBus both call provider.get() on
 * every injection, so the provider's scope decides whether dialogs share one bus.
 */
package com.zenlevik.meow.widget;

import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppStoreErrorDialog_MembersInjector
    implements MembersInjector<AppStoreErrorDialog> {
  private final Provider<RxEventBus> eventBusProvider;

  public AppStoreErrorDialog_MembersInjector(Provider<RxEventBus> eventBusProvider) {
    // This check runs only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails at the first get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AppStoreErrorDialog> create(
      Provider<RxEventBus> eventBusProvider) {
    return new AppStoreErrorDialog_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(AppStoreErrorDialog instance) {
    if (instance == null) {
      // A null dialog fails here with a clear message instead of at the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(
      AppStoreErrorDialog instance, Provider<RxEventBus> eventBusProvider) {
    // Unlike injectMembers, there is no null check, so a null instance throws a plain
    // NullPointerException.
    instance.eventBus = eventBusProvider.get();
  }
}
