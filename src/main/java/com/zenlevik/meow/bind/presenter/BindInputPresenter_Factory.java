/*
 * Dagger factory that creates a new BindInputPresenter on each get(), taking a PasswordRepository
 * from its provider every time; it uses no members injector.
 */
package com.zenlevik.meow.bind.presenter;

import com.zenlevik.meow.bind.password.PasswordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindInputPresenter_Factory implements Factory<BindInputPresenter> {
  private final Provider<PasswordRepository> passwordRepositoryProvider;

  public BindInputPresenter_Factory(Provider<PasswordRepository> passwordRepositoryProvider) {
    // The null check is an assert, so it applies only when assertions are enabled.
    assert passwordRepositoryProvider != null;
    this.passwordRepositoryProvider = passwordRepositoryProvider;
  }

  @Override
  public BindInputPresenter get() {
    return new BindInputPresenter(passwordRepositoryProvider.get());
  }

  public static Factory<BindInputPresenter> create(
      Provider<PasswordRepository> passwordRepositoryProvider) {
    return new BindInputPresenter_Factory(passwordRepositoryProvider);
  }
}
