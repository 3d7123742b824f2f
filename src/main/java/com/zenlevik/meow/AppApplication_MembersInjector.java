/*
 * Dagger members injector for AppApplication; create wraps a provider, and injectMembers draws one
 * PluginRepository from it into the package-private field.
 */
package com.zenlevik.meow;

import com.zenlevik.meow.db.repository.PluginRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AppApplication.pluginRepository from its provider.
 */
public final class AppApplication_MembersInjector implements MembersInjector<AppApplication> {
  private final Provider<PluginRepository> pluginRepositoryProvider;

  public AppApplication_MembersInjector(Provider<PluginRepository> pluginRepositoryProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider fails at the
    // first injection instead.
    assert pluginRepositoryProvider != null;
    this.pluginRepositoryProvider = pluginRepositoryProvider;
  }

  public static MembersInjector<AppApplication> create(Provider<PluginRepository> pluginRepositoryProvider) {
    return new AppApplication_MembersInjector(pluginRepositoryProvider);
  }

  @Override
  public void injectMembers(AppApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether instances are shared depends on the provider's
    // scope.
    instance.pluginRepository = pluginRepositoryProvider.get();
  }

  /**
   * Static form without the null check: a null instance throws a plain NullPointerException
   * instead of the descriptive one.
   */
  public static void injectPluginRepository(
      AppApplication instance, Provider<PluginRepository> pluginRepositoryProvider) {
    instance.pluginRepository = pluginRepositoryProvider.get();
  }
}
