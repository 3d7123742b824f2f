/*
 * Fills NetworkChangeReceiver's two injected fields from Dagger providers. The constructor keeps
 * one provider per field. injectMembers sets both fields, and each static method sets a single
 * field. Every call asks its provider afresh, so whether instances are shared depends on the
 * provider.
 */
package com.zenlevik.meow.network;

import com.zenlevik.meow.common.InitialManager;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkChangeReceiver_MembersInjector implements MembersInjector<NetworkChangeReceiver> {
  private final Provider<InitialManager> initialManagerProvider;
  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public NetworkChangeReceiver_MembersInjector(
      Provider<InitialManager> initialManagerProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // These checks run only when Java assertions are enabled.
    assert initialManagerProvider != null;
    this.initialManagerProvider = initialManagerProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  public static MembersInjector<NetworkChangeReceiver> create(
      Provider<InitialManager> initialManagerProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new NetworkChangeReceiver_MembersInjector(initialManagerProvider, preferenceFactoryProvider);
  }

  @Override
  public void injectMembers(NetworkChangeReceiver instance) {
    // A null receiver is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.initialManager = initialManagerProvider.get();
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do not check the instance for null.
   */
  public static void injectInitialManager(
      NetworkChangeReceiver instance, Provider<InitialManager> initialManagerProvider) {
    instance.initialManager = initialManagerProvider.get();
  }

  public static void injectPreferenceFactory(
      NetworkChangeReceiver instance, Provider<PreferenceFactory> preferenceFactoryProvider) {
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }
}
