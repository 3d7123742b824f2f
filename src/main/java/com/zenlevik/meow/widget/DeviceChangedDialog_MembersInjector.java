/*
 * Fills the injected eventBus field of a DeviceChangedDialog from a provider, either through
 * injectMembers on an instance of this class or through the static injectEventBus helper.
 */
package com.zenlevik.meow.widget;

import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceChangedDialog_MembersInjector
    implements MembersInjector<DeviceChangedDialog> {
  private final Provider<RxEventBus> eventBusProvider;

  public DeviceChangedDialog_MembersInjector(Provider<RxEventBus> eventBusProvider) {
    // The assert only runs with assertions enabled, whereas the null check in injectMembers always
    // runs.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<DeviceChangedDialog> create(
      Provider<RxEventBus> eventBusProvider) {
    return new DeviceChangedDialog_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(DeviceChangedDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call; whether the same bus comes back depends on the provider.
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(
      DeviceChangedDialog instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
