/*
 * A Dagger factory for AppManagerPresenter. get builds a presenter from six providers, then passes
 * it through a members injector before returning it. create is a static equivalent of the
 * constructor, and every get call produces a new presenter.
 */
package com.zenlevik.meow.setting.presenter;

import android.content.Context;

import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.db.repository.AppRepository;
import com.zenlevik.meow.store.AppStoreHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppManagerPresenter_Factory implements Factory<AppManagerPresenter> {
  /**
   * Applied after construction, so any members it injects are set once the constructor has
   * finished.
   */
  private final MembersInjector<AppManagerPresenter> appManagerPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<SystemService> systemServiceProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<AppStoreHelper> appStoreHelperProvider;

  /**
   * The presenter uses this one bus both to subscribe to install events and to post home reload
   * events.
   */
  private final Provider<RxEventBus> eventBusProvider;

  /**
   * Used only during construction: the presenter turns it into a UserPreference and keeps no
   * reference to the factory.
   */
  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public AppManagerPresenter_Factory(
      MembersInjector<AppManagerPresenter> appManagerPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<SystemService> systemServiceProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<AppStoreHelper> appStoreHelperProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // These are Java asserts, checked only when assertions are enabled. In a normal run a null
    // provider is kept and shows up as an exception inside get.
    assert appManagerPresenterMembersInjector != null;
    this.appManagerPresenterMembersInjector = appManagerPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert systemServiceProvider != null;
    this.systemServiceProvider = systemServiceProvider;
    assert appRepositoryProvider != null;
    this.appRepositoryProvider = appRepositoryProvider;
    assert appStoreHelperProvider != null;
    this.appStoreHelperProvider = appStoreHelperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  @Override
  public AppManagerPresenter get() {
    // Providers are read in the same order as the presenter constructor's parameters, each once
    // per call.
    return MembersInjectors.injectMembers(
        appManagerPresenterMembersInjector,
        new AppManagerPresenter(
            contextProvider.get(),
            systemServiceProvider.get(),
            appRepositoryProvider.get(),
            appStoreHelperProvider.get(),
            eventBusProvider.get(),
            preferenceFactoryProvider.get()));
  }

  /**
   * A static entry point that returns the factory typed as Factory, for wiring code that needs
   * only get.
   */
  public static Factory<AppManagerPresenter> create(
      MembersInjector<AppManagerPresenter> appManagerPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<SystemService> systemServiceProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<AppStoreHelper> appStoreHelperProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new AppManagerPresenter_Factory(
        appManagerPresenterMembersInjector,
        contextProvider,
        systemServiceProvider,
        appRepositoryProvider,
        appStoreHelperProvider,
        eventBusProvider,
        preferenceFactoryProvider);
  }
}
