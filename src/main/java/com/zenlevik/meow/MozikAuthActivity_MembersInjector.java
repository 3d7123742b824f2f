/*
 * Dagger members injector for MozikAuthActivity; create wraps a provider, and injectMembers draws
 * one PluginHelper from it into the package-private field.
 */
package com.zenlevik.meow;

import com.zenlevik.meow.plugin.PluginHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MozikAuthActivity.pluginHelper from its provider.
 */
public final class MozikAuthActivity_MembersInjector implements MembersInjector<MozikAuthActivity> {
  private final Provider<PluginHelper> pluginHelperProvider;

  public MozikAuthActivity_MembersInjector(Provider<PluginHelper> pluginHelperProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails at the
    // first injection.
    assert pluginHelperProvider != null;
    this.pluginHelperProvider = pluginHelperProvider;
  }

  public static MembersInjector<MozikAuthActivity> create(Provider<PluginHelper> pluginHelperProvider) {
    return new MozikAuthActivity_MembersInjector(pluginHelperProvider);
  }

  @Override
  public void injectMembers(MozikAuthActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so sharing depends on the provider's scope.
    instance.pluginHelper = pluginHelperProvider.get();
  }

  /**
   * Static form without the null check; a null instance throws a plain NullPointerException.
   */
  public static void injectPluginHelper(
      MozikAuthActivity instance, Provider<PluginHelper> pluginHelperProvider) {
    instance.pluginHelper = pluginHelperProvider.get();
  }
}
