/*
 * Sets the two injected fields of VerifyPwdFragment using Dagger's MembersInjector contract. The
 * RxEventBus provider is passed to BaseFragment's injector, and this class sets verifyPwdPresenter
 * itself.
 */
package com.zenlevik.meow.profile.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.profile.presenter.VerifyPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPwdFragment_MembersInjector implements MembersInjector<VerifyPwdFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<VerifyPwdPresenter> verifyPwdPresenterProvider;

  /**
   * Asserts that neither provider is null. These checks run only when Java assertions are enabled,
   * so otherwise a null provider fails later in injectMembers.
   */
  public VerifyPwdFragment_MembersInjector(Provider<RxEventBus> eventBusProvider, Provider<VerifyPwdPresenter> verifyPwdPresenterProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert verifyPwdPresenterProvider != null;
    this.verifyPwdPresenterProvider = verifyPwdPresenterProvider;
  }

  public static MembersInjector<VerifyPwdFragment> create(Provider<RxEventBus> eventBusProvider, Provider<VerifyPwdPresenter> verifyPwdPresenterProvider) {
    return new VerifyPwdFragment_MembersInjector(eventBusProvider, verifyPwdPresenterProvider);
  }

  /**
   * Injects the base class field before the subclass field. Each call asks the provider again, so
   * how often a new presenter is made depends on the provider's scope.
   */
  @Override
  public void injectMembers(VerifyPwdFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.verifyPwdPresenter = verifyPwdPresenterProvider.get();
  }

  /**
   * Sets only verifyPwdPresenter and leaves the base fields alone.
   */
  public static void injectVerifyPwdPresenter(VerifyPwdFragment instance, Provider<VerifyPwdPresenter> verifyPwdPresenterProvider) {
    instance.verifyPwdPresenter = verifyPwdPresenterProvider.get();
  }
}
