/*
 * Injects a ResetPasswordFragment's fields: first the event bus through
 * BaseFragment_MembersInjector, then the ResetPasswordPresenter. The constructor and create only
 * keep the two providers. injectMembers calls get() on each provider every time it runs, so
 * whether the fragment receives a shared or a new presenter depends on how that provider is
 * scoped.
 */
package com.zenlevik.meow.login.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.login.presenter.ResetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector
    implements MembersInjector<ResetPasswordFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

  public ResetPasswordFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<ResetPasswordPresenter> resetPasswordPresenterProvider) {
    // Both null checks are Java asserts, so they do nothing unless assertions are enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert resetPasswordPresenterProvider != null;
    this.resetPasswordPresenterProvider = resetPasswordPresenterProvider;
  }

  public static MembersInjector<ResetPasswordFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<ResetPasswordPresenter> resetPasswordPresenterProvider) {
    return new ResetPasswordFragment_MembersInjector(
        eventBusProvider, resetPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    // A null fragment throws here, before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first, then this class's presenter field.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.resetPasswordPresenter = resetPasswordPresenterProvider.get();
  }

  /**
   * Sets only the presenter, without the null guard that injectMembers has.
   */
  public static void injectResetPasswordPresenter(
      ResetPasswordFragment instance,
      Provider<ResetPasswordPresenter> resetPasswordPresenterProvider) {
    instance.resetPasswordPresenter = resetPasswordPresenterProvider.get();
  }
}
