/*
 * Injects AboutFragment's fields for Dagger. It adds no injection of its own and only delegates to
 * BaseFragment_MembersInjector, which sets the event bus from the stored provider. A null instance
 * throws NullPointerException instead of being skipped.
 */
package com.zenlevik.meow.profile.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  // The null check runs only with assertions enabled.
  public AboutFragment_MembersInjector(Provider<RxEventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AboutFragment> create(Provider<RxEventBus> eventBusProvider) {
    return new AboutFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed, not a value, so the base injector decides when to call get.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
  }
}
