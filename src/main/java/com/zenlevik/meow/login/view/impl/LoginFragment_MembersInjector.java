/*
 * Dagger members injector for LoginFragment. injectMembers first runs BaseFragment's eventBus
 * injection, then sets loginPresenter, preferenceFactory and LoginFragment's own eventBus, each
 * from its provider. The static inject methods each set one field without the null check. create()
 * is a static wrapper around the constructor.
 */
package com.zenlevik.meow.login.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.login.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<LoginPresenter> loginPresenterProvider;
  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public LoginFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // These asserts run only with assertions enabled. Without them, null providers are stored and
    // fail later in get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new LoginFragment_MembersInjector(
        eventBusProvider, loginPresenterProvider, preferenceFactoryProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injection runs first, using the same eventBus provider that is called again
    // below.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.loginPresenter = loginPresenterProvider.get();
    instance.preferenceFactory = preferenceFactoryProvider.get();
    // LoginFragment's own eventBus field is set separately from the base-class one. The provider
    // is called a second time, so both fields hold the same instance only if the provider returns
    // one.
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectLoginPresenter(
      LoginFragment instance, Provider<LoginPresenter> loginPresenterProvider) {
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static void injectPreferenceFactory(
      LoginFragment instance, Provider<PreferenceFactory> preferenceFactoryProvider) {
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }

  public static void injectEventBus(LoginFragment instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
