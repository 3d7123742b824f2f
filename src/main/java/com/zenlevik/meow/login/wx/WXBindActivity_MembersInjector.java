/*
 * Sets WXBindActivity's eventBus field from a Provider. injectMembers throws a
 * NullPointerException for a null activity and otherwise assigns provider.get(). injectEventBus
 * makes the same assignment without that check.
 */
package com.zenlevik.meow.login.wx;

import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXBindActivity_MembersInjector implements MembersInjector<WXBindActivity> {
  private final Provider<RxEventBus> eventBusProvider;

  public WXBindActivity_MembersInjector(Provider<RxEventBus> eventBusProvider) {
    // This check runs only when Java assertions are enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<WXBindActivity> create(Provider<RxEventBus> eventBusProvider) {
    return new WXBindActivity_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(WXBindActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(WXBindActivity instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
