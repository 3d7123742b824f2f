/*
 * Dagger factory that builds a new MainPresenter on each get(). It takes an RxEventBus from the
 * provider, passes it to the constructor, then runs the members injector over the presenter before
 * returning it. create() and the constructor only store the two collaborators, asserting that each
 * is non-null.
 */
package com.zenlevik.meow.home;

import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<RxEventBus> eventBusProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider) {
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public MainPresenter get() {
    // Constructor injection happens first, then member injection on the finished object.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector, new MainPresenter(eventBusProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider) {
    return new MainPresenter_Factory(mainPresenterMembersInjector, eventBusProvider);
  }
}
