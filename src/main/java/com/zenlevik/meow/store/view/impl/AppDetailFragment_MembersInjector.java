/*
 * Fills the injectable fields of an AppDetailFragment from four Dagger providers: the base-class
 * event bus first, then the presenter, this class's own event bus field, the store helper and the
 * repository. The constructor and create only store the providers, and every get() happens when
 * injectMembers or one of the static inject methods runs, so each injection asks the providers
 * again. The static inject methods set a single field alone, without the null check or the
 * base-class step.
 */
package com.zenlevik.meow.store.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.db.repository.AppStoreRepository;
import com.zenlevik.meow.store.AppStoreHelper;
import com.zenlevik.meow.store.presenter.AppDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppDetailFragment_MembersInjector
    implements MembersInjector<AppDetailFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<AppDetailPresenter> detailPresenterProvider;

  private final Provider<AppStoreHelper> appStoreHelperProvider;

  private final Provider<AppStoreRepository> storeRepositoryProvider;

  public AppDetailFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<AppDetailPresenter> detailPresenterProvider,
      Provider<AppStoreHelper> appStoreHelperProvider,
      Provider<AppStoreRepository> storeRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is and fails with a NullPointerException at its first get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert detailPresenterProvider != null;
    this.detailPresenterProvider = detailPresenterProvider;
    assert appStoreHelperProvider != null;
    this.appStoreHelperProvider = appStoreHelperProvider;
    assert storeRepositoryProvider != null;
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  public static MembersInjector<AppDetailFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<AppDetailPresenter> detailPresenterProvider,
      Provider<AppStoreHelper> appStoreHelperProvider,
      Provider<AppStoreRepository> storeRepositoryProvider) {
    return new AppDetailFragment_MembersInjector(
        eventBusProvider,
        detailPresenterProvider,
        appStoreHelperProvider,
        storeRepositoryProvider);
  }

  @Override
  public void injectMembers(AppDetailFragment instance) {
    // A null target is refused before any provider is read, so no get() call is spent on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are filled first through BaseFragment_MembersInjector, and the event
    // bus provider is then read a second time for this class's eventBus field.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.detailPresenter = detailPresenterProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.appStoreHelper = appStoreHelperProvider.get();
    instance.storeRepository = storeRepositoryProvider.get();
  }

  public static void injectDetailPresenter(
      AppDetailFragment instance, Provider<AppDetailPresenter> detailPresenterProvider) {
    instance.detailPresenter = detailPresenterProvider.get();
  }

  public static void injectEventBus(
      AppDetailFragment instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectAppStoreHelper(
      AppDetailFragment instance, Provider<AppStoreHelper> appStoreHelperProvider) {
    instance.appStoreHelper = appStoreHelperProvider.get();
  }

  public static void injectStoreRepository(
      AppDetailFragment instance, Provider<AppStoreRepository> storeRepositoryProvider) {
    instance.storeRepository = storeRepositoryProvider.get();
  }
}
