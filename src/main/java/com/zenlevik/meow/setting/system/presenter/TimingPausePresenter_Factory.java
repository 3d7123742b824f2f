/*
 * Creates TimingPausePresenter instances for Dagger. create and the constructor only store the
 * providers. get builds a new presenter from one system service and one preference factory taken
 * from those providers, then runs the members injector on it.
 */
package com.zenlevik.meow.setting.system.presenter;

import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TimingPausePresenter_Factory implements Factory<TimingPausePresenter> {
  private final MembersInjector<TimingPausePresenter> timingPausePresenterMembersInjector;

  private final Provider<SystemService> systemServiceProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public TimingPausePresenter_Factory(
      MembersInjector<TimingPausePresenter> timingPausePresenterMembersInjector,
      Provider<SystemService> systemServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // These checks run only when assertions are enabled in the JVM.
    assert timingPausePresenterMembersInjector != null;
    this.timingPausePresenterMembersInjector = timingPausePresenterMembersInjector;
    assert systemServiceProvider != null;
    this.systemServiceProvider = systemServiceProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  /**
   * Every call yields a new presenter, with the two provider values passed in constructor order.
   */
  @Override
  public TimingPausePresenter get() {
    return MembersInjectors.injectMembers(
        timingPausePresenterMembersInjector,
        new TimingPausePresenter(systemServiceProvider.get(), preferenceFactoryProvider.get()));
  }

  /**
   * Equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<TimingPausePresenter> create(
      MembersInjector<TimingPausePresenter> timingPausePresenterMembersInjector,
      Provider<SystemService> systemServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new TimingPausePresenter_Factory(
        timingPausePresenterMembersInjector, systemServiceProvider, preferenceFactoryProvider);
  }
}
