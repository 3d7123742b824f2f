/*
 * Produces StoreMainPresenter instances for Dagger. Each get call reads an RxEventBus, an
 * AppStoreHelper and an AppStoreService from their providers, builds a new presenter with them in
 * that order, and applies the members injector before returning it. Whether each presenter gets
 * fresh collaborators depends on the providers passed in. create only wraps the four arguments in
 * a new factory.
 */
package com.zenlevik.meow.store.presenter;

import com.zenlevik.api.store.AppStoreService;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.store.AppStoreHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StoreMainPresenter_Factory implements Factory<StoreMainPresenter> {
  private final MembersInjector<StoreMainPresenter> storeMainPresenterMembersInjector;
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<AppStoreHelper> appStoreHelperProvider;
  private final Provider<AppStoreService> storeServiceProvider;

  public StoreMainPresenter_Factory(
      MembersInjector<StoreMainPresenter> storeMainPresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<AppStoreHelper> appStoreHelperProvider,
      Provider<AppStoreService> storeServiceProvider) {
    // These asserts catch null arguments only when assertions are enabled. Otherwise a null
    // provider is kept and fails at the first get, when its own get method is called.
    assert storeMainPresenterMembersInjector != null;
    this.storeMainPresenterMembersInjector = storeMainPresenterMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert appStoreHelperProvider != null;
    this.appStoreHelperProvider = appStoreHelperProvider;
    assert storeServiceProvider != null;
    this.storeServiceProvider = storeServiceProvider;
  }

  @Override
  public StoreMainPresenter get() {
    return MembersInjectors.injectMembers(
        storeMainPresenterMembersInjector,
        new StoreMainPresenter(
            eventBusProvider.get(), appStoreHelperProvider.get(), storeServiceProvider.get()));
  }

  public static Factory<StoreMainPresenter> create(
      MembersInjector<StoreMainPresenter> storeMainPresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<AppStoreHelper> appStoreHelperProvider,
      Provider<AppStoreService> storeServiceProvider) {
    return new StoreMainPresenter_Factory(
        storeMainPresenterMembersInjector,
        eventBusProvider,
        appStoreHelperProvider,
        storeServiceProvider);
  }
}
