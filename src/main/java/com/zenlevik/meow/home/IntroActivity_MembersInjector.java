/*
 * Dagger members injector that sets IntroActivity's eventBus field from a single provider. The
 * constructor asserts the provider is non-null. injectMembers rejects a null activity with
 * NullPointerException and then takes one value from the provider. injectEventBus makes the same
 * assignment without the null check.
 */
package com.zenlevik.meow.home;

import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<RxEventBus> eventBusProvider;

  public IntroActivity_MembersInjector(Provider<RxEventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<IntroActivity> create(Provider<RxEventBus> eventBusProvider) {
    return new IntroActivity_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(
      IntroActivity instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
