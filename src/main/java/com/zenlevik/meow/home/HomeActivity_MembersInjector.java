/*
 * Dagger members injector that fills HomeActivity's eventBus, preferenceFactory and logoutHelper
 * fields from three providers. The constructor stores the providers and asserts that each is
 * non-null, which is checked only when assertions are enabled. injectMembers takes one value from
 * each provider on every call and assigns them in that order. The static inject methods each
 * perform a single one of these assignments, with no null check on the activity.
 */
package com.zenlevik.meow.home;

import com.zenlevik.meow.common.LogoutHelper;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  private final Provider<LogoutHelper> logoutHelperProvider;

  public HomeActivity_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<LogoutHelper> logoutHelperProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
    assert logoutHelperProvider != null;
    this.logoutHelperProvider = logoutHelperProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<LogoutHelper> logoutHelperProvider) {
    return new HomeActivity_MembersInjector(
        eventBusProvider, preferenceFactoryProvider, logoutHelperProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() returns whatever the provider's scope yields, which may be a shared instance or a
    // new one.
    instance.eventBus = eventBusProvider.get();
    instance.preferenceFactory = preferenceFactoryProvider.get();
    instance.logoutHelper = logoutHelperProvider.get();
  }

  public static void injectEventBus(
      HomeActivity instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectPreferenceFactory(
      HomeActivity instance, Provider<PreferenceFactory> preferenceFactoryProvider) {
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }

  public static void injectLogoutHelper(
      HomeActivity instance, Provider<LogoutHelper> logoutHelperProvider) {
    instance.logoutHelper = logoutHelperProvider.get();
  }
}
