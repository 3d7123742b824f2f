/*
 * Injects a StoreFragment through BaseFragment_MembersInjector alone, with the event bus as its
 * only provider. The provider is stored when the injector is created and read each time
 * injectMembers runs.
 */
package com.zenlevik.meow.store.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  public StoreFragment_MembersInjector(Provider<RxEventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<StoreFragment> create(Provider<RxEventBus> eventBusProvider) {
    return new StoreFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(StoreFragment instance) {
    // A null fragment throws NullPointerException before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
  }
}
