/*
 * Supplies BindStartActivity's presenter field from a Dagger provider. injectMembers checks the
 * activity for null and then assigns presenterProvider.get(). injectPresenter does the same with a
 * provider the caller passes in, but skips the null check. create wraps the constructor and
 * returns the MembersInjector interface type.
 */
package com.zenlevik.meow.bind.view;

import com.zenlevik.meow.bind.presenter.BindStartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindStartActivity_MembersInjector
    implements MembersInjector<BindStartActivity> {
  private final Provider<BindStartPresenter> presenterProvider;

  public BindStartActivity_MembersInjector(Provider<BindStartPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindStartActivity> create(
      Provider<BindStartPresenter> presenterProvider) {
    return new BindStartActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindStartActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() happens on every injection, so the provider decides whether activities share a
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      BindStartActivity instance, Provider<BindStartPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
