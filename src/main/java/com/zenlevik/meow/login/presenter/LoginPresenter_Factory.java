/*
 * Supplies LoginPresenter instances for injection. get() takes a value from each of the four
 * providers in constructor order, builds a new presenter, and passes it through the members
 * injector before returning it. create() is a static form of the constructor with the same
 * arguments. The non-null checks are plain Java asserts, so they run only when assertions are
 * enabled.
 */
package com.zenlevik.meow.login.presenter;

import android.content.Context;

import com.zenlevik.api.account.AccountService;
import com.zenlevik.meow.common.InitialManager;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Runs after construction, so any field or method injection on LoginPresenter acts on a fully
   * built object.
   */
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<AccountService> accountServiceProvider;
  private final Provider<InitialManager> initialManagerProvider;
  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<InitialManager> initialManagerProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // With assertions off, a null argument is stored as is and shows up only when get() uses it.
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert initialManagerProvider != null;
    this.initialManagerProvider = initialManagerProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call constructs a new presenter, reading the providers afresh.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(
            contextProvider.get(),
            accountServiceProvider.get(),
            initialManagerProvider.get(),
            preferenceFactoryProvider.get()));
  }

  /**
   * Takes the same five arguments in the same order as the constructor.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<InitialManager> initialManagerProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector,
        contextProvider,
        accountServiceProvider,
        initialManagerProvider,
        preferenceFactoryProvider);
  }
}
