/*
 * Creates LogoutHelper for dependency injection by fetching a PreferenceFactory and an
 * AccountService from its two providers on each get() call, so every call returns a new helper.
 */
package com.zenlevik.meow.common;

import com.zenlevik.api.account.AccountService;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutHelper_Factory implements Factory<LogoutHelper> {
  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  private final Provider<AccountService> accountServiceProvider;

  public LogoutHelper_Factory(
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<AccountService> accountServiceProvider) {
    // These checks run only with assertions enabled; otherwise a null provider fails later, inside
    // get().
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public LogoutHelper get() {
    return new LogoutHelper(preferenceFactoryProvider.get(), accountServiceProvider.get());
  }

  /**
   * Same as the constructor, typed as Factory.
   */
  public static Factory<LogoutHelper> create(
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<AccountService> accountServiceProvider) {
    return new LogoutHelper_Factory(preferenceFactoryProvider, accountServiceProvider);
  }
}
