/*
 * Dagger factory for SendVerifyCodePresenter. get() builds a new presenter from the context and
 * account-service providers, then runs the members injector on it. The static create() wraps the
 * constructor, and each call to get() yields a separate presenter.
 */
package com.zenlevik.meow.login.presenter;

import android.content.Context;

import com.zenlevik.api.account.AccountService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendVerifyCodePresenter_Factory implements Factory<SendVerifyCodePresenter> {
  private final MembersInjector<SendVerifyCodePresenter> sendVerifyCodePresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<AccountService> accountServiceProvider;

  public SendVerifyCodePresenter_Factory(
      MembersInjector<SendVerifyCodePresenter> sendVerifyCodePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<AccountService> accountServiceProvider) {
    // These asserts check for null only when Java assertions are enabled. Otherwise the given
    // references are stored without any check.
    assert sendVerifyCodePresenterMembersInjector != null;
    this.sendVerifyCodePresenterMembersInjector = sendVerifyCodePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public SendVerifyCodePresenter get() {
    // Construction comes first and members injection second, so any injected fields are set after
    // the constructor has run.
    return MembersInjectors.injectMembers(
        sendVerifyCodePresenterMembersInjector,
        new SendVerifyCodePresenter(contextProvider.get(), accountServiceProvider.get()));
  }

  public static Factory<SendVerifyCodePresenter> create(
      MembersInjector<SendVerifyCodePresenter> sendVerifyCodePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<AccountService> accountServiceProvider) {
    return new SendVerifyCodePresenter_Factory(
        sendVerifyCodePresenterMembersInjector, contextProvider, accountServiceProvider);
  }
}
