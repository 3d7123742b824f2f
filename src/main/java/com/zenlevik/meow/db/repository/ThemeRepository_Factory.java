/*
 * Dagger factory that builds a new ThemeRepository on every get call, passing the
 * PreferenceFactory taken from the injected provider at that moment.
 */
package com.zenlevik.meow.db.repository;

import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeRepository_Factory implements Factory<ThemeRepository> {
  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public ThemeRepository_Factory(Provider<PreferenceFactory> preferenceFactoryProvider) {
    // Only checked when Java assertions are enabled; otherwise a null provider fails later inside
    // get.
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  @Override
  public ThemeRepository get() {
    return new ThemeRepository(preferenceFactoryProvider.get());
  }

  public static Factory<ThemeRepository> create(Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new ThemeRepository_Factory(preferenceFactoryProvider);
  }
}
