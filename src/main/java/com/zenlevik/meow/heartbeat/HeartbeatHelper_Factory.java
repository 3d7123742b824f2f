/*
 * Supplies HeartbeatHelper instances to Dagger. It keeps one Provider per constructor argument,
 * and each get call pulls a value from both and builds a new HeartbeatHelper, so nothing is cached
 * here. The static create method only wraps the constructor.
 */
package com.zenlevik.meow.heartbeat;

import com.zenlevik.api.heartbeat.HeartbeatService;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeartbeatHelper_Factory implements Factory<HeartbeatHelper> {
  private final Provider<HeartbeatService> heartbeatServiceProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public HeartbeatHelper_Factory(
      Provider<HeartbeatService> heartbeatServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // These null checks are Java assert statements, so they run only when assertions are enabled
    // at runtime.
    assert heartbeatServiceProvider != null;
    this.heartbeatServiceProvider = heartbeatServiceProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  @Override
  public HeartbeatHelper get() {
    return new HeartbeatHelper(
        heartbeatServiceProvider.get(), preferenceFactoryProvider.get());
  }

  public static Factory<HeartbeatHelper> create(
      Provider<HeartbeatService> heartbeatServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new HeartbeatHelper_Factory(heartbeatServiceProvider, preferenceFactoryProvider);
  }
}
