/*
 * Fills DevelopFragment's injected members. DevelopFragment declares no @Inject fields of its own,
 * so the only work is passing the event bus provider to BaseFragment_MembersInjector for the
 * inherited field.
 */
package com.zenlevik.meow.develop;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DevelopFragment_MembersInjector implements MembersInjector<DevelopFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  public DevelopFragment_MembersInjector(Provider<RxEventBus> eventBusProvider) {
    // Only checked when JVM assertions are enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<DevelopFragment> create(Provider<RxEventBus> eventBusProvider) {
    return new DevelopFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(DevelopFragment instance) {
    // A null target is rejected before anything is delegated.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
  }
}
