/*
 * Dagger factory that builds a new EnvProvider from a Context and a PreferenceFactory on every get
 * call. The static create method just wraps the two providers. The constructor asserts that both
 * are non-null, and those checks only run when Java assertions are enabled.
 */
package com.zenlevik.meow.api;

import android.content.Context;

import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvProvider_Factory implements Factory<EnvProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceFactory> factoryProvider;

  public EnvProvider_Factory(Provider<Context> contextProvider,
      Provider<PreferenceFactory> factoryProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public EnvProvider get() {
    // Both providers are resolved again on each call, so this factory keeps no instance of its
    // own.
    return new EnvProvider(contextProvider.get(), factoryProvider.get());
  }

  public static Factory<EnvProvider> create(Provider<Context> contextProvider,
      Provider<PreferenceFactory> factoryProvider) {
    return new EnvProvider_Factory(contextProvider, factoryProvider);
  }
}
