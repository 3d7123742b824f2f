/*
 * Creates StoreAppsPresenter instances for Dagger from four providers and a members injector. Each
 * get call asks every provider for its value and passes the bus, helper, service and repository to
 * the constructor in that order. It then runs member injection on the new presenter before
 * returning it. The static create method and the constructor take the same arguments; create
 * returns the object typed only as the Factory interface.
 */
package com.zenlevik.meow.store.presenter;

import com.zenlevik.api.store.AppStoreService;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.db.repository.AppStoreRepository;
import com.zenlevik.meow.store.AppStoreHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StoreAppsPresenter_Factory implements Factory<StoreAppsPresenter> {
  private final MembersInjector<StoreAppsPresenter> storeAppsPresenterMembersInjector;
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<AppStoreHelper> appStoreHelperProvider;
  private final Provider<AppStoreService> appStoreServiceProvider;
  private final Provider<AppStoreRepository> appStoreRepositoryProvider;

  public StoreAppsPresenter_Factory(
      MembersInjector<StoreAppsPresenter> storeAppsPresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<AppStoreHelper> appStoreHelperProvider,
      Provider<AppStoreService> appStoreServiceProvider,
      Provider<AppStoreRepository> appStoreRepositoryProvider) {
    // Each assert guards one dependency against null, but only when assertions are enabled. With
    // them off, a null provider is stored and fails with a NullPointerException at the first get.
    assert storeAppsPresenterMembersInjector != null;
    this.storeAppsPresenterMembersInjector = storeAppsPresenterMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert appStoreHelperProvider != null;
    this.appStoreHelperProvider = appStoreHelperProvider;
    assert appStoreServiceProvider != null;
    this.appStoreServiceProvider = appStoreServiceProvider;
    assert appStoreRepositoryProvider != null;
    this.appStoreRepositoryProvider = appStoreRepositoryProvider;
  }

  @Override
  public StoreAppsPresenter get() {
    // The argument order must match the presenter constructor: bus, helper, service, repository.
    return MembersInjectors.injectMembers(
        storeAppsPresenterMembersInjector,
        new StoreAppsPresenter(
            eventBusProvider.get(),
            appStoreHelperProvider.get(),
            appStoreServiceProvider.get(),
            appStoreRepositoryProvider.get()));
  }

  public static Factory<StoreAppsPresenter> create(
      MembersInjector<StoreAppsPresenter> storeAppsPresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<AppStoreHelper> appStoreHelperProvider,
      Provider<AppStoreService> appStoreServiceProvider,
      Provider<AppStoreRepository> appStoreRepositoryProvider) {
    return new StoreAppsPresenter_Factory(
        storeAppsPresenterMembersInjector,
        eventBusProvider,
        appStoreHelperProvider,
        appStoreServiceProvider,
        appStoreRepositoryProvider);
  }
}
