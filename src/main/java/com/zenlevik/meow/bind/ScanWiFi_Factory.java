/*
 * Dagger factory that builds a new ScanWiFi on every get() call, using the Context its provider
 * returns. create wraps a provider in a new factory.
 */
package com.zenlevik.meow.bind;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanWiFi_Factory implements Factory<ScanWiFi> {
  private final Provider<Context> contextProvider;

  public ScanWiFi_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScanWiFi get() {
    return new ScanWiFi(contextProvider.get());
  }

  public static Factory<ScanWiFi> create(Provider<Context> contextProvider) {
    return new ScanWiFi_Factory(contextProvider);
  }
}
