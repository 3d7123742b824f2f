/*
 * Injects a SendCodeFragment's fields from two stored providers: the event bus, set through
 * BaseFragment_MembersInjector, and the SendVerifyCodePresenter. create is a static factory that
 * just calls the constructor. injectMembers calls get() on each provider every time it runs and
 * assigns the results in base-class-first order.
 */
package com.zenlevik.meow.login.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.login.presenter.SendVerifyCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendCodeFragment_MembersInjector implements MembersInjector<SendCodeFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<SendVerifyCodePresenter> sendVerifyCodePresenterProvider;

  public SendCodeFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<SendVerifyCodePresenter> sendVerifyCodePresenterProvider) {
    // These run only when Java assertions are enabled. Otherwise null providers are accepted and
    // fail on first use.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert sendVerifyCodePresenterProvider != null;
    this.sendVerifyCodePresenterProvider = sendVerifyCodePresenterProvider;
  }

  public static MembersInjector<SendCodeFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<SendVerifyCodePresenter> sendVerifyCodePresenterProvider) {
    return new SendCodeFragment_MembersInjector(eventBusProvider, sendVerifyCodePresenterProvider);
  }

  @Override
  public void injectMembers(SendCodeFragment instance) {
    // A null target throws a NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // Whether this presenter instance is shared depends on the provider's scope, not on this
    // class.
    instance.sendVerifyCodePresenter = sendVerifyCodePresenterProvider.get();
  }

  /**
   * Assigns only the presenter field. The event bus is left untouched and the instance is not
   * null-checked.
   */
  public static void injectSendVerifyCodePresenter(
      SendCodeFragment instance,
      Provider<SendVerifyCodePresenter> sendVerifyCodePresenterProvider) {
    instance.sendVerifyCodePresenter = sendVerifyCodePresenterProvider.get();
  }
}
