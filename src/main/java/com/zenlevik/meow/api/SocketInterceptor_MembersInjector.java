/*
 * Dagger members injector that sets SocketInterceptor's package-visible preferenceFactory field
 * from a provider. injectMembers rejects a null instance with a NullPointerException, while the
 * static injectPreferenceFactory sets the same field without that check.
 */
package com.zenlevik.meow.api;

import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocketInterceptor_MembersInjector implements MembersInjector<SocketInterceptor> {
  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public SocketInterceptor_MembersInjector(Provider<PreferenceFactory> preferenceFactoryProvider) {
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  public static MembersInjector<SocketInterceptor> create(
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new SocketInterceptor_MembersInjector(preferenceFactoryProvider);
  }

  @Override
  public void injectMembers(SocketInterceptor instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection; whether it returns a shared instance depends
    // on how PreferenceFactory is bound.
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }

  public static void injectPreferenceFactory(
      SocketInterceptor instance, Provider<PreferenceFactory> preferenceFactoryProvider) {
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }
}
