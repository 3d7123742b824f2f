/*
 * Builds WiFiHelper instances for dependency injection from a context provider and a network
 * manager provider.
 */
package com.zenlevik.meow.bind.wifi;

import android.content.Context;

import com.zenlevik.meow.bind.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WiFiHelper_Factory implements Factory<WiFiHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public WiFiHelper_Factory(Provider<Context> contextProvider,
      Provider<NetworkManager> networkManagerProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert networkManagerProvider != null;
    this.networkManagerProvider = networkManagerProvider;
  }

  /**
   * Each call asks both providers again and returns a new WiFiHelper; this factory caches nothing.
   */
  @Override public WiFiHelper get() {
    return new WiFiHelper(contextProvider.get(), networkManagerProvider.get());
  }

  public static Factory<WiFiHelper> create(Provider<Context> contextProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new WiFiHelper_Factory(contextProvider, networkManagerProvider);
  }
}
