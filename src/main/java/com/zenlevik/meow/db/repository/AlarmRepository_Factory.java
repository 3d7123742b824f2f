/*
 * Dagger factory that builds a new AlarmRepository on every get call, passing the
 * PreferenceFactory taken from the injected provider at that moment.
 */
package com.zenlevik.meow.db.repository;

import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmRepository_Factory implements Factory<AlarmRepository> {
  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public AlarmRepository_Factory(Provider<PreferenceFactory> preferenceFactoryProvider) {
    // Only checked when Java assertions are enabled; otherwise a null provider fails later inside
    // get.
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  @Override
  public AlarmRepository get() {
    return new AlarmRepository(preferenceFactoryProvider.get());
  }

  public static Factory<AlarmRepository> create(Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new AlarmRepository_Factory(preferenceFactoryProvider);
  }
}
