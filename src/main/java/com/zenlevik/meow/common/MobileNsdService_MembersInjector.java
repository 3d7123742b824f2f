/*
 * Fills the preferenceFactory field of an already built MobileNsdService from a Provider. The
 * injector is made once through create, and injectMembers is then called for each instance; the
 * static injectPreferenceFactory writes the same field without an injector object, taking the
 * provider directly.
 */
package com.zenlevik.meow.common;

import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileNsdService_MembersInjector
    implements MembersInjector<MobileNsdService> {
  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public MobileNsdService_MembersInjector(
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // This null check runs only when the JVM has assertions enabled.
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  public static MembersInjector<MobileNsdService> create(
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new MobileNsdService_MembersInjector(preferenceFactoryProvider);
  }

  @Override
  public void injectMembers(MobileNsdService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether instances share one PreferenceFactory depends
    // on that provider.
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }

  public static void injectPreferenceFactory(
      MobileNsdService instance, Provider<PreferenceFactory> preferenceFactoryProvider) {
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }
}
