/*
 * Dagger factory that builds a new BindConnectPresenter on each get() call. It takes the
 * RxEventBus from its provider and then runs the members injector on the new instance.
 */
package com.zenlevik.meow.bind.presenter;

import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindConnectPresenter_Factory implements Factory<BindConnectPresenter> {
  private final MembersInjector<BindConnectPresenter> bindConnectPresenterMembersInjector;
  private final Provider<RxEventBus> eventBusProvider;

  public BindConnectPresenter_Factory(
      MembersInjector<BindConnectPresenter> bindConnectPresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider) {
    // The asserts fire only when JVM assertions are enabled; otherwise a null provider is stored
    // and throws later in get().
    assert bindConnectPresenterMembersInjector != null;
    this.bindConnectPresenterMembersInjector = bindConnectPresenterMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BindConnectPresenter get() {
    // The presenter is constructed with the bus first and has its fields injected afterwards.
    return MembersInjectors.injectMembers(
        bindConnectPresenterMembersInjector, new BindConnectPresenter(eventBusProvider.get()));
  }

  public static Factory<BindConnectPresenter> create(
      MembersInjector<BindConnectPresenter> bindConnectPresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider) {
    return new BindConnectPresenter_Factory(bindConnectPresenterMembersInjector, eventBusProvider);
  }
}
