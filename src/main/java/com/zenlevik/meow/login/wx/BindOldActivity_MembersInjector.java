/*
 * Fills BindOldActivity's loginPresenter field from a Provider. injectMembers throws a
 * NullPointerException for a null activity and otherwise assigns the value returned by
 * provider.get(). The static injectLoginPresenter makes the same assignment without that check.
 */
package com.zenlevik.meow.login.wx;

import com.zenlevik.meow.login.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindOldActivity_MembersInjector implements MembersInjector<BindOldActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  public BindOldActivity_MembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
    // This check has an effect only when Java assertions are enabled.
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<BindOldActivity> create(
      Provider<LoginPresenter> loginPresenterProvider) {
    return new BindOldActivity_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(BindOldActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches from the provider again, so repeated injection can replace the presenter
    // the activity holds.
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static void injectLoginPresenter(BindOldActivity instance,
      Provider<LoginPresenter> loginPresenterProvider) {
    instance.loginPresenter = loginPresenterProvider.get();
  }
}
