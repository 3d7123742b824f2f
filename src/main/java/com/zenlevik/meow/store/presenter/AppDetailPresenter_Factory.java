/*
 * Supplies AppDetailPresenter instances for Dagger. get pulls an RxEventBus and an AppStoreService
 * from their providers, constructs a new presenter with them in that order, and runs the members
 * injector on it before returning. The providers are called on every get, so they, not this class,
 * decide whether the bus and service are shared between presenters.
 */
package com.zenlevik.meow.store.presenter;

import com.zenlevik.api.store.AppStoreService;
import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppDetailPresenter_Factory implements Factory<AppDetailPresenter> {
  private final MembersInjector<AppDetailPresenter> appDetailPresenterMembersInjector;
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<AppStoreService> appStoreServiceProvider;

  public AppDetailPresenter_Factory(
      MembersInjector<AppDetailPresenter> appDetailPresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<AppStoreService> appStoreServiceProvider) {
    // Null checks here run only when Java assertions are enabled; without them, a null provider
    // fails at the first get call.
    assert appDetailPresenterMembersInjector != null;
    this.appDetailPresenterMembersInjector = appDetailPresenterMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert appStoreServiceProvider != null;
    this.appStoreServiceProvider = appStoreServiceProvider;
  }

  @Override
  public AppDetailPresenter get() {
    return MembersInjectors.injectMembers(
        appDetailPresenterMembersInjector,
        new AppDetailPresenter(eventBusProvider.get(), appStoreServiceProvider.get()));
  }

  public static Factory<AppDetailPresenter> create(
      MembersInjector<AppDetailPresenter> appDetailPresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<AppStoreService> appStoreServiceProvider) {
    return new AppDetailPresenter_Factory(
        appDetailPresenterMembersInjector, eventBusProvider, appStoreServiceProvider);
  }
}
