/*
 * Fills a StoreMainFragment's injectable fields from two Dagger providers: first the base-class
 * event bus through BaseFragment_MembersInjector, then the presenter. The constructor and create
 * only store the providers. Every get() happens in injectMembers or injectPresenter, so each
 * injection asks the providers again.
 */
package com.zenlevik.meow.store.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.store.presenter.StoreMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreMainFragment_MembersInjector implements MembersInjector<StoreMainFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<StoreMainPresenter> presenterProvider;

  public StoreMainFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider, Provider<StoreMainPresenter> presenterProvider) {
    // These asserts apply only with assertions enabled; otherwise a null provider is stored and
    // fails at its first get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoreMainFragment> create(
      Provider<RxEventBus> eventBusProvider, Provider<StoreMainPresenter> presenterProvider) {
    return new StoreMainFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StoreMainFragment instance) {
    // A null fragment is rejected before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      StoreMainFragment instance, Provider<StoreMainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
