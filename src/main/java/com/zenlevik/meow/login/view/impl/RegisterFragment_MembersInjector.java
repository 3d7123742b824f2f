/*
 * Injects a RegisterFragment's fields from two providers: the base fragment's event bus, through
 * BaseFragment_MembersInjector, and the RegisterPresenter. create and the constructor only store
 * the providers. Nothing is fetched until injectMembers calls get(), and it does so once per
 * provider on every call.
 */
package com.zenlevik.meow.login.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.login.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<RegisterPresenter> registerPresenterProvider;

  public RegisterFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<RegisterPresenter> registerPresenterProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // here and fails at the first get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert registerPresenterProvider != null;
    this.registerPresenterProvider = registerPresenterProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<RegisterPresenter> registerPresenterProvider) {
    return new RegisterFragment_MembersInjector(eventBusProvider, registerPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass's presenter field.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.registerPresenter = registerPresenterProvider.get();
  }

  /**
   * Sets only the presenter field and has no null check, so a null instance throws when the field
   * is assigned.
   */
  public static void injectRegisterPresenter(
      RegisterFragment instance, Provider<RegisterPresenter> registerPresenterProvider) {
    instance.registerPresenter = registerPresenterProvider.get();
  }
}
