/*
 * Fills a PhoneVerifyFragment's injected fields from two providers. injectMembers first has the
 * base-class injector set the event bus, then sets this class's preferenceFactory. Unlike the
 * edit-phone injector, it sets no presenter or event bus of its own.
 */
package com.zenlevik.meow.profile.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneVerifyFragment_MembersInjector
    implements MembersInjector<PhoneVerifyFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public PhoneVerifyFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider, Provider<PreferenceFactory> preferenceFactoryProvider) {
    // These checks apply only when assertions are enabled; otherwise a null provider fails later,
    // at get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  public static MembersInjector<PhoneVerifyFragment> create(
      Provider<RxEventBus> eventBusProvider, Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new PhoneVerifyFragment_MembersInjector(eventBusProvider, preferenceFactoryProvider);
  }

  @Override
  public void injectMembers(PhoneVerifyFragment instance) {
    // Rejects a null fragment up front with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }

  /**
   * Sets just preferenceFactory from the given provider, leaving other fields untouched.
   */
  public static void injectPreferenceFactory(
      PhoneVerifyFragment instance, Provider<PreferenceFactory> preferenceFactoryProvider) {
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }
}
