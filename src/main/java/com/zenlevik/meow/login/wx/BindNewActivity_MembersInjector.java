/*
 * Fills BindNewActivity's registerPresenter field from a Provider. The constructor keeps the
 * provider. Each injectMembers call rejects a null activity with a NullPointerException and
 * otherwise assigns the value returned by provider.get().
 */
package com.zenlevik.meow.login.wx;

import com.zenlevik.meow.login.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindNewActivity_MembersInjector implements MembersInjector<BindNewActivity> {
  private final Provider<RegisterPresenter> registerPresenterProvider;

  public BindNewActivity_MembersInjector(Provider<RegisterPresenter> registerPresenterProvider) {
    // This null check runs only when Java assertions are enabled.
    assert registerPresenterProvider != null;
    this.registerPresenterProvider = registerPresenterProvider;
  }

  public static MembersInjector<BindNewActivity> create(
      Provider<RegisterPresenter> registerPresenterProvider) {
    return new BindNewActivity_MembersInjector(registerPresenterProvider);
  }

  @Override
  public void injectMembers(BindNewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get again, so the provider decides whether each activity receives a
    // shared presenter or a new one.
    instance.registerPresenter = registerPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check on the instance.
   */
  public static void injectRegisterPresenter(BindNewActivity instance,
      Provider<RegisterPresenter> registerPresenterProvider) {
    instance.registerPresenter = registerPresenterProvider.get();
  }
}
