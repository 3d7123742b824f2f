/*
 * Dagger factory for SplashPresenter. It stores one provider for each constructor parameter, plus
 * a members injector. Each get call takes a value from every provider, calls the constructor, and
 * then lets the members injector fill any injected fields on the new object. create is the static
 * entry point that wires the same six arguments into a new factory.
 */
package com.zenlevik.meow.splash;

import android.content.Context;

import com.zenlevik.api.account.AccountService;
import com.zenlevik.meow.common.InitialManager;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a SplashPresenter from its five constructor dependencies, then runs its member injector.
 */
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * Applied after construction; MembersInjectors.injectMembers returns the same instance it was
   * given, so get returns the constructed presenter.
   */
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  private final Provider<InitialManager> initialManagerProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<RxEventBus> eventBusProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<InitialManager> initialManagerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<RxEventBus> eventBusProvider) {
    // assert checks only when JVM assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException in get.
    assert splashPresenterMembersInjector != null;
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
    assert initialManagerProvider != null;
    this.initialManagerProvider = initialManagerProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Each call builds a new SplashPresenter; whether the dependencies are shared depends on the
   * scopes of the providers.
   */
  @Override
  public SplashPresenter get() {
    // Argument order follows the SplashPresenter constructor.
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector,
        new SplashPresenter(
            contextProvider.get(),
            preferenceFactoryProvider.get(),
            initialManagerProvider.get(),
            accountServiceProvider.get(),
            eventBusProvider.get()));
  }

  /**
   * The parameter order must match the factory constructor's, because both pass the six values by
   * position.
   */
  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<InitialManager> initialManagerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<RxEventBus> eventBusProvider) {
    return new SplashPresenter_Factory(
        splashPresenterMembersInjector,
        contextProvider,
        preferenceFactoryProvider,
        initialManagerProvider,
        accountServiceProvider,
        eventBusProvider);
  }
}
