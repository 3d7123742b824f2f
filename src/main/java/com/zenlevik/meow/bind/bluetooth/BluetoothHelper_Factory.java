/*
 * Dagger factory for BluetoothHelper: each get() call asks the provider for a Context and passes
 * it to a new BluetoothHelper. The static create method wraps the provider.
 */
package com.zenlevik.meow.bind.bluetooth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothHelper_Factory implements Factory<BluetoothHelper> {
  private final Provider<Context> contextProvider;

  public BluetoothHelper_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothHelper get() {
    return new BluetoothHelper(contextProvider.get());
  }

  public static Factory<BluetoothHelper> create(Provider<Context> contextProvider) {
    return new BluetoothHelper_Factory(contextProvider);
  }
}
