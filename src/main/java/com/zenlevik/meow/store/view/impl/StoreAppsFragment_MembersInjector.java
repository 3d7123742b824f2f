/*
 * Fills a StoreAppsFragment's injectable fields from two Dagger providers: first the base-class
 * event bus through BaseFragment_MembersInjector, then the presenter. The constructor and create
 * only keep the providers. Each get() happens inside injectMembers or injectPresenter, so a
 * repeated injection asks the provider again.
 */
package com.zenlevik.meow.store.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.store.presenter.StoreAppsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreAppsFragment_MembersInjector
    implements MembersInjector<StoreAppsFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<StoreAppsPresenter> presenterProvider;

  public StoreAppsFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider, Provider<StoreAppsPresenter> presenterProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null provider is
    // kept and fails at its first get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoreAppsFragment> create(
      Provider<RxEventBus> eventBusProvider, Provider<StoreAppsPresenter> presenterProvider) {
    return new StoreAppsFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StoreAppsFragment instance) {
    // A null fragment is refused before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      StoreAppsFragment instance, Provider<StoreAppsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
