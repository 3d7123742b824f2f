/*
 * Builds a PluginHelper for Dagger from three providers. Each get call asks every provider again
 * and constructs a new PluginHelper, so any sharing of helpers comes from how this factory is
 * scoped where it is used.
 */
package com.zenlevik.meow.plugin;

import android.content.Context;

import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.db.repository.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PluginHelper_Factory implements Factory<PluginHelper> {
  private final Provider<Context> contextProvider;
  private final Provider<AppRepository> appRepositoryProvider;
  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public PluginHelper_Factory(Provider<Context> contextProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // Null providers are caught here only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appRepositoryProvider != null;
    this.appRepositoryProvider = appRepositoryProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  @Override
  public PluginHelper get() {
    // Arguments follow the constructor's order: context, repository, then preference factory.
    return new PluginHelper(
        contextProvider.get(), appRepositoryProvider.get(), preferenceFactoryProvider.get());
  }

  /**
   * This static entry point is equivalent to calling the constructor.
   */
  public static Factory<PluginHelper> create(
      Provider<Context> contextProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new PluginHelper_Factory(contextProvider, appRepositoryProvider, preferenceFactoryProvider);
  }
}
