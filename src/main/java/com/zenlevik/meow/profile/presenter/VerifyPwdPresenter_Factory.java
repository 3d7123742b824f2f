/*
 * Dagger factory for VerifyPwdPresenter. Each get call takes a Context and an AccountService from
 * the providers and builds the presenter with them. It then runs the members injector on the
 * result, so injected fields are set only after the constructor. create builds the factory from
 * the same three arguments.
 */
package com.zenlevik.meow.profile.presenter;

import android.content.Context;

import com.zenlevik.api.account.AccountService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class VerifyPwdPresenter_Factory implements Factory<VerifyPwdPresenter> {
  private final MembersInjector<VerifyPwdPresenter> verifyPwdPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<AccountService> accountServiceProvider;

  public VerifyPwdPresenter_Factory(
      MembersInjector<VerifyPwdPresenter> verifyPwdPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<AccountService> accountServiceProvider) {
    // The null checks take effect only when assertions are enabled at runtime.
    assert verifyPwdPresenterMembersInjector != null;
    this.verifyPwdPresenterMembersInjector = verifyPwdPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public VerifyPwdPresenter get() {
    // A new presenter is built on every call; injectMembers fills it and returns the same
    // instance.
    return MembersInjectors.injectMembers(
        verifyPwdPresenterMembersInjector,
        new VerifyPwdPresenter(contextProvider.get(), accountServiceProvider.get()));
  }

  public static Factory<VerifyPwdPresenter> create(
      MembersInjector<VerifyPwdPresenter> verifyPwdPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<AccountService> accountServiceProvider) {
    return new VerifyPwdPresenter_Factory(
        verifyPwdPresenterMembersInjector, contextProvider, accountServiceProvider);
  }
}
