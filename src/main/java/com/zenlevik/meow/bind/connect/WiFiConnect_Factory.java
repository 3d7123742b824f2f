/*
 * A Dagger factory that builds a fresh WiFiConnect from the current context on each get(), keeping
 * no instance.
 */
package com.zenlevik.meow.bind.connect;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WiFiConnect_Factory implements Factory<WiFiConnect> {
  private final Provider<Context> contextProvider;

  public WiFiConnect_Factory(Provider<Context> contextProvider) {
    // This null check runs only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public WiFiConnect get() {
    return new WiFiConnect(contextProvider.get());
  }

  public static Factory<WiFiConnect> create(Provider<Context> contextProvider) {
    return new WiFiConnect_Factory(contextProvider);
  }
}
