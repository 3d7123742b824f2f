/*
 * Dagger members injector that sets AccountRootActivity's eventBus field from a provider.
 * injectMembers throws NullPointerException for a null activity. The static injectEventBus sets
 * the same field without that check.
 */
package com.zenlevik.meow.login.view.impl;

import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountRootActivity_MembersInjector
    implements MembersInjector<AccountRootActivity> {
  private final Provider<RxEventBus> eventBusProvider;

  public AccountRootActivity_MembersInjector(Provider<RxEventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AccountRootActivity> create(
      Provider<RxEventBus> eventBusProvider) {
    return new AccountRootActivity_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(AccountRootActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment only works because eventBus is not private.
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(
      AccountRootActivity instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
