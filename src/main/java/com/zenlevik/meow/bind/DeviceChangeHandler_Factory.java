/*
 * Dagger factory for DeviceChangeHandler that keeps four providers. Each get() pulls fresh values
 * from every provider and constructs a new handler. Each handler registers itself with the
 * InitialManager it receives.
 */
package com.zenlevik.meow.bind;

import android.content.Context;

import com.zenlevik.meow.common.InitialManager;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceChangeHandler_Factory implements Factory<DeviceChangeHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<InitialManager> initialManagerProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  private final Provider<RxEventBus> eventBusProvider;

  public DeviceChangeHandler_Factory(
      Provider<Context> contextProvider,
      Provider<InitialManager> initialManagerProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<RxEventBus> eventBusProvider) {
    // Java assertions are off unless enabled, so normally a null provider is not caught here and
    // fails only when get() dereferences it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert initialManagerProvider != null;
    this.initialManagerProvider = initialManagerProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DeviceChangeHandler get() {
    return new DeviceChangeHandler(
        contextProvider.get(),
        initialManagerProvider.get(),
        preferenceFactoryProvider.get(),
        eventBusProvider.get());
  }

  /**
   * Static entry point for generated components. It is equivalent to calling the constructor.
   */
  public static Factory<DeviceChangeHandler> create(
      Provider<Context> contextProvider,
      Provider<InitialManager> initialManagerProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<RxEventBus> eventBusProvider) {
    return new DeviceChangeHandler_Factory(
        contextProvider,
        initialManagerProvider,
        preferenceFactoryProvider,
        eventBusProvider);
  }
}
