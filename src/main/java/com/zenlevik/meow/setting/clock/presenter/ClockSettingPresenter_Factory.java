/*
 * Builds ClockSettingPresenter instances for Dagger. get pulls a ClockService and a
 * PreferenceFactory from their providers, constructs a new presenter with them, and then runs the
 * members injector on it before returning it.
 */
package com.zenlevik.meow.setting.clock.presenter;

import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClockSettingPresenter_Factory implements Factory<ClockSettingPresenter> {
  private final MembersInjector<ClockSettingPresenter> clockSettingPresenterMembersInjector;

  private final Provider<ClockService> clockServiceProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public ClockSettingPresenter_Factory(
      MembersInjector<ClockSettingPresenter> clockSettingPresenterMembersInjector,
      Provider<ClockService> clockServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // Java assert statements only run when assertions are enabled, so these null checks may not
    // fire at runtime.
    assert clockSettingPresenterMembersInjector != null;
    this.clockSettingPresenterMembersInjector = clockSettingPresenterMembersInjector;
    assert clockServiceProvider != null;
    this.clockServiceProvider = clockServiceProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  @Override
  public ClockSettingPresenter get() {
    // Each call makes a fresh presenter with whatever the providers return at that moment;
    // injectMembers hands back that same instance after member injection.
    return MembersInjectors.injectMembers(
        clockSettingPresenterMembersInjector,
        new ClockSettingPresenter(clockServiceProvider.get(), preferenceFactoryProvider.get()));
  }

  /**
   * Static entry point that is equivalent to calling the constructor with the same three
   * arguments.
   */
  public static Factory<ClockSettingPresenter> create(
      MembersInjector<ClockSettingPresenter> clockSettingPresenterMembersInjector,
      Provider<ClockService> clockServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new ClockSettingPresenter_Factory(
        clockSettingPresenterMembersInjector, clockServiceProvider, preferenceFactoryProvider);
  }
}
