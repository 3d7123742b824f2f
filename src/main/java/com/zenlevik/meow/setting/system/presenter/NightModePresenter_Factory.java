/*
 * Builds NightModePresenter for Dagger. Each get() takes a PreferenceFactory and then a
 * SystemService from their providers, in the constructor's order. It passes them to the @Inject
 * constructor and then applies the members injector to the result. Every call returns a new
 * presenter.
 */
package com.zenlevik.meow.setting.system.presenter;

import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NightModePresenter_Factory implements Factory<NightModePresenter> {
  private final MembersInjector<NightModePresenter> nightModePresenterMembersInjector;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  private final Provider<SystemService> systemServiceProvider;

  public NightModePresenter_Factory(
      MembersInjector<NightModePresenter> nightModePresenterMembersInjector,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<SystemService> systemServiceProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored and fails
    // later, in get().
    assert nightModePresenterMembersInjector != null;
    this.nightModePresenterMembersInjector = nightModePresenterMembersInjector;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
    assert systemServiceProvider != null;
    this.systemServiceProvider = systemServiceProvider;
  }

  @Override
  public NightModePresenter get() {
    // The preference factory comes first here, unlike ItemSettingPresenter's constructor, because
    // this constructor declares it first.
    return MembersInjectors.injectMembers(
        nightModePresenterMembersInjector,
        new NightModePresenter(preferenceFactoryProvider.get(), systemServiceProvider.get()));
  }

  /**
   * Static creator that forwards to the constructor with the same argument order.
   */
  public static Factory<NightModePresenter> create(
      MembersInjector<NightModePresenter> nightModePresenterMembersInjector,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<SystemService> systemServiceProvider) {
    return new NightModePresenter_Factory(
        nightModePresenterMembersInjector, preferenceFactoryProvider, systemServiceProvider);
  }
}
