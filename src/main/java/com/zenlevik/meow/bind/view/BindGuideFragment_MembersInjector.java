/*
 * Injects a BindGuideFragment's dependencies. The fragment declares no injected fields of its own,
 * so only BaseFragment's event bus is set, through the base injector and the stored provider.
 */
package com.zenlevik.meow.bind.view;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindGuideFragment_MembersInjector
    implements MembersInjector<BindGuideFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  public BindGuideFragment_MembersInjector(Provider<RxEventBus> eventBusProvider) {
    // The assert checks only when assertions are enabled. Otherwise a null provider is stored and
    // the failure comes at injection.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<BindGuideFragment> create(Provider<RxEventBus> eventBusProvider) {
    return new BindGuideFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(BindGuideFragment instance) {
    // The explicit check gives a clear message instead of a failure inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
  }
}
