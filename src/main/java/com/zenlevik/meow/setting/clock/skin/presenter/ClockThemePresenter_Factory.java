/*
 * Supplies ClockThemePresenter instances for Dagger by combining a members injector with providers
 * for ClockService, ThemeRepository and PreferenceFactory. get asks each provider for a value,
 * passes the three in constructor order to a new presenter, and then injects its members before
 * returning it.
 */
package com.zenlevik.meow.setting.clock.skin.presenter;

import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.db.repository.ThemeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClockThemePresenter_Factory implements Factory<ClockThemePresenter> {
  private final MembersInjector<ClockThemePresenter> clockThemePresenterMembersInjector;

  private final Provider<ClockService> clockServiceProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public ClockThemePresenter_Factory(
      MembersInjector<ClockThemePresenter> clockThemePresenterMembersInjector,
      Provider<ClockService> clockServiceProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // Java assert checks only run when assertions are enabled; otherwise a null provider passes
    // here and fails later, in get.
    assert clockThemePresenterMembersInjector != null;
    this.clockThemePresenterMembersInjector = clockThemePresenterMembersInjector;
    assert clockServiceProvider != null;
    this.clockServiceProvider = clockServiceProvider;
    assert themeRepositoryProvider != null;
    this.themeRepositoryProvider = themeRepositoryProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  @Override
  public ClockThemePresenter get() {
    // No instance is cached: each call builds a new presenter, so any reuse has to happen outside
    // this factory.
    return MembersInjectors.injectMembers(
        clockThemePresenterMembersInjector,
        new ClockThemePresenter(
            clockServiceProvider.get(),
            themeRepositoryProvider.get(),
            preferenceFactoryProvider.get()));
  }

  /**
   * Same as the constructor, with the arguments in the same order as the fields.
   */
  public static Factory<ClockThemePresenter> create(
      MembersInjector<ClockThemePresenter> clockThemePresenterMembersInjector,
      Provider<ClockService> clockServiceProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new ClockThemePresenter_Factory(
        clockThemePresenterMembersInjector,
        clockServiceProvider,
        themeRepositoryProvider,
        preferenceFactoryProvider);
  }
}
