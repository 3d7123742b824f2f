/*
 * Dagger factory for NetworkManager. Each get() builds a new manager from the current Context and
 * WiFiConnect provider values, so the managers share no scan state or listener.
 */
package com.zenlevik.meow.bind;

import android.content.Context;

import com.zenlevik.meow.bind.connect.WiFiConnect;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkManager_Factory implements Factory<NetworkManager> {
  private final Provider<Context> contextProvider;

  private final Provider<WiFiConnect> wiFiConnectProvider;

  public NetworkManager_Factory(
      Provider<Context> contextProvider, Provider<WiFiConnect> wiFiConnectProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert wiFiConnectProvider != null;
    this.wiFiConnectProvider = wiFiConnectProvider;
  }

  @Override
  public NetworkManager get() {
    return new NetworkManager(contextProvider.get(), wiFiConnectProvider.get());
  }

  public static Factory<NetworkManager> create(
      Provider<Context> contextProvider, Provider<WiFiConnect> wiFiConnectProvider) {
    return new NetworkManager_Factory(contextProvider, wiFiConnectProvider);
  }
}
