/*
 * Supplies ResetPasswordPresenter instances. get() takes the context and account service from
 * their providers, constructs a new presenter, and runs the members injector on it before
 * returning it. The constructor stores its three arguments after assert checks that run only with
 * assertions enabled. create() is a static form of that constructor.
 */
package com.zenlevik.meow.login.presenter;

import android.content.Context;

import com.zenlevik.api.account.AccountService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  private final MembersInjector<ResetPasswordPresenter> resetPasswordPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<AccountService> accountServiceProvider;

  public ResetPasswordPresenter_Factory(
      MembersInjector<ResetPasswordPresenter> resetPasswordPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<AccountService> accountServiceProvider) {
    assert resetPasswordPresenterMembersInjector != null;
    this.resetPasswordPresenterMembersInjector = resetPasswordPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    // Each call returns a newly constructed presenter.
    return MembersInjectors.injectMembers(
        resetPasswordPresenterMembersInjector,
        new ResetPasswordPresenter(contextProvider.get(), accountServiceProvider.get()));
  }

  public static Factory<ResetPasswordPresenter> create(
      MembersInjector<ResetPasswordPresenter> resetPasswordPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<AccountService> accountServiceProvider) {
    return new ResetPasswordPresenter_Factory(
        resetPasswordPresenterMembersInjector, contextProvider, accountServiceProvider);
  }
}
