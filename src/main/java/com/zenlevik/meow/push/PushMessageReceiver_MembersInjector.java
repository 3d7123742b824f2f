/*
 * Gives PushMessageReceiver its preference factory and event bus through Dagger's MembersInjector
 * contract. PushMessageReceiver.onReceive reaches this through the receiver component.
 */
package com.zenlevik.meow.push;

import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushMessageReceiver_MembersInjector implements MembersInjector<PushMessageReceiver> {
  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  private final Provider<RxEventBus> eventBusProvider;

  /**
   * The asserts run only when Java assertions are enabled, so normally a null provider fails later
   * in injectMembers.
   */
  public PushMessageReceiver_MembersInjector(Provider<PreferenceFactory> preferenceFactoryProvider, Provider<RxEventBus> eventBusProvider) {
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<PushMessageReceiver> create(Provider<PreferenceFactory> preferenceFactoryProvider, Provider<RxEventBus> eventBusProvider) {
    return new PushMessageReceiver_MembersInjector(preferenceFactoryProvider, eventBusProvider);
  }

  /**
   * Rejects a null target, then fetches one value from each provider and assigns it. It sets the
   * fields in the same order they are declared.
   */
  @Override
  public void injectMembers(PushMessageReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferenceFactory = preferenceFactoryProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only preferenceFactory and leaves eventBus as it was.
   */
  public static void injectPreferenceFactory(PushMessageReceiver instance, Provider<PreferenceFactory> preferenceFactoryProvider) {
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }

  /**
   * Sets only eventBus and leaves preferenceFactory as it was.
   */
  public static void injectEventBus(PushMessageReceiver instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
