/*
 * Supplies RegisterPresenter instances for injection. get() reads the context, event bus, account
 * service and preference factory from their providers in constructor order. It builds a new
 * presenter and passes it through the members injector before returning it. create() is a static
 * wrapper around the constructor with the same argument order. The non-null checks are Java
 * asserts, so they run only when assertions are enabled.
 */
package com.zenlevik.meow.login.presenter;

import android.content.Context;

import com.zenlevik.api.account.AccountService;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  /**
   * Runs after construction, so injected fields or methods see a fully built presenter.
   */
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<AccountService> accountServiceProvider;
  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // With assertions off, a null provider is stored as is and shows up only when get() uses it.
    assert registerPresenterMembersInjector != null;
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Each call builds a new presenter. The PreferenceFactory is used inside the constructor to
    // create the UserPreference.
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector,
        new RegisterPresenter(
            contextProvider.get(),
            eventBusProvider.get(),
            accountServiceProvider.get(),
            preferenceFactoryProvider.get()));
  }

  /**
   * Takes the same five arguments in the same order as the constructor.
   */
  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new RegisterPresenter_Factory(
        registerPresenterMembersInjector,
        contextProvider,
        eventBusProvider,
        accountServiceProvider,
        preferenceFactoryProvider);
  }
}
