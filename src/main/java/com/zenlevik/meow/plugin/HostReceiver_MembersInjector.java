/*
 * Sets HostReceiver's ProfilePresenter and PreferenceFactory fields from providers kept since
 * construction. injectMembers fills both fields in one call, while each static method fills one
 * field from a provider the caller supplies. Each call takes a fresh value from provider.get, so
 * any sharing across receivers depends on the provider's scope.
 */
package com.zenlevik.meow.plugin;

import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.profile.presenter.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostReceiver_MembersInjector implements MembersInjector<HostReceiver> {
  private final Provider<ProfilePresenter> profilePresenterProvider;
  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public HostReceiver_MembersInjector(
      Provider<ProfilePresenter> profilePresenterProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // These checks run only when Java assertions are enabled.
    assert profilePresenterProvider != null;
    this.profilePresenterProvider = profilePresenterProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  public static MembersInjector<HostReceiver> create(
      Provider<ProfilePresenter> profilePresenterProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new HostReceiver_MembersInjector(profilePresenterProvider, preferenceFactoryProvider);
  }

  @Override
  public void injectMembers(HostReceiver instance) {
    // A null target is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, so if the first get throws, the second field stays
    // unset.
    instance.profilePresenter = profilePresenterProvider.get();
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }

  /**
   * These setters skip the null check that injectMembers performs.
   */
  public static void injectProfilePresenter(
      HostReceiver instance, Provider<ProfilePresenter> profilePresenterProvider) {
    instance.profilePresenter = profilePresenterProvider.get();
  }

  public static void injectPreferenceFactory(
      HostReceiver instance, Provider<PreferenceFactory> preferenceFactoryProvider) {
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }
}
