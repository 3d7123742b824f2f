/*
 * Dagger factory that builds a PreferenceFactory from a provided Context.
 */
package com.zenlevik.meow.common.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceFactory_Factory implements Factory<PreferenceFactory> {
  private final Provider<Context> contextProvider;

  public PreferenceFactory_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceFactory get() {
    // Each get() makes a new PreferenceFactory, taking a fresh context from the provider each
    // time.
    return new PreferenceFactory(contextProvider.get());
  }

  public static Factory<PreferenceFactory> create(Provider<Context> contextProvider) {
    return new PreferenceFactory_Factory(contextProvider);
  }
}
