/*
 * Dagger factory that, on each get(), takes an RxEventBus, InitialManager, PasswordRepository and
 * PreferenceFactory from their providers. It builds a BindResultPresenter from them and then
 * applies the members injector. The providers are kept for the factory's lifetime and asked again
 * on every call, so how long each instance lives depends on the providers.
 */
package com.zenlevik.meow.bind.presenter;

import com.zenlevik.meow.bind.password.PasswordRepository;
import com.zenlevik.meow.common.InitialManager;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindResultPresenter_Factory implements Factory<BindResultPresenter> {
  private final MembersInjector<BindResultPresenter> bindResultPresenterMembersInjector;
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<InitialManager> initialManagerProvider;
  private final Provider<PasswordRepository> passwordRepositoryProvider;
  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public BindResultPresenter_Factory(
      MembersInjector<BindResultPresenter> bindResultPresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<InitialManager> initialManagerProvider,
      Provider<PasswordRepository> passwordRepositoryProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // Each assert checks a provider only when assertions are enabled; otherwise a null provider
    // surfaces as a NullPointerException in get().
    assert bindResultPresenterMembersInjector != null;
    this.bindResultPresenterMembersInjector = bindResultPresenterMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert initialManagerProvider != null;
    this.initialManagerProvider = initialManagerProvider;
    assert passwordRepositoryProvider != null;
    this.passwordRepositoryProvider = passwordRepositoryProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  @Override
  public BindResultPresenter get() {
    // Argument order must match the BindResultPresenter constructor: bus, initial manager,
    // repository, preference factory.
    return MembersInjectors.injectMembers(
        bindResultPresenterMembersInjector,
        new BindResultPresenter(
            eventBusProvider.get(),
            initialManagerProvider.get(),
            passwordRepositoryProvider.get(),
            preferenceFactoryProvider.get()));
  }

  /**
   * Static entry point that only calls the constructor with the same arguments.
   */
  public static Factory<BindResultPresenter> create(
      MembersInjector<BindResultPresenter> bindResultPresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<InitialManager> initialManagerProvider,
      Provider<PasswordRepository> passwordRepositoryProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new BindResultPresenter_Factory(
        bindResultPresenterMembersInjector,
        eventBusProvider,
        initialManagerProvider,
        passwordRepositoryProvider,
        preferenceFactoryProvider);
  }
}
