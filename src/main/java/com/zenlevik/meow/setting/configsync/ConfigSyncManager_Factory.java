/*
 * A Dagger factory that builds a ConfigSyncManager from three providers whenever it is asked.
 * create is a static shortcut for the constructor.
 */
package com.zenlevik.meow.setting.configsync;

import android.content.Context;

import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigSyncManager_Factory implements Factory<ConfigSyncManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SystemService> systemServiceProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public ConfigSyncManager_Factory(
      Provider<Context> contextProvider,
      Provider<SystemService> systemServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, inside get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert systemServiceProvider != null;
    this.systemServiceProvider = systemServiceProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  @Override
  public ConfigSyncManager get() {
    // Each call reads every provider again and returns a separate instance, so this factory does
    // not cache.
    return new ConfigSyncManager(
        contextProvider.get(), systemServiceProvider.get(), preferenceFactoryProvider.get());
  }

  public static Factory<ConfigSyncManager> create(
      Provider<Context> contextProvider,
      Provider<SystemService> systemServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new ConfigSyncManager_Factory(
        contextProvider, systemServiceProvider, preferenceFactoryProvider);
  }
}
