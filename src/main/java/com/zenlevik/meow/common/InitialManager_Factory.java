/*
 * Builds InitialManager instances for dependency injection. It holds one Provider per constructor
 * argument, and get() asks every provider for a value and passes them straight to InitialManager's
 * constructor in its parameter order, so each call yields a new manager. The static create method
 * is an alternative to calling the constructor.
 */
package com.zenlevik.meow.common;

import android.content.Context;

import com.zenlevik.api.account.customization.CustomizationService;
import com.zenlevik.api.display.DisplayService;
import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.db.repository.AppRepository;
import com.zenlevik.meow.db.repository.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitialManager_Factory implements Factory<InitialManager> {
  /**
   * Each provider is kept rather than its value, so values are fetched fresh on every get() call;
   * whether they are shared depends on the provider's own scoping.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  private final Provider<DisplayService> displayServiceProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<SystemService> systemServiceProvider;

  private final Provider<CustomizationService> customizationServiceProvider;

  private final Provider<RxEventBus> eventBusProvider;

  public InitialManager_Factory(
      Provider<Context> contextProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<DisplayService> displayServiceProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SystemService> systemServiceProvider,
      Provider<CustomizationService> customizationServiceProvider,
      Provider<RxEventBus> eventBusProvider) {
    // Java assert statements are skipped unless assertions are enabled, so otherwise a null
    // provider is stored and fails with a NullPointerException only when get() calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
    assert displayServiceProvider != null;
    this.displayServiceProvider = displayServiceProvider;
    assert appRepositoryProvider != null;
    this.appRepositoryProvider = appRepositoryProvider;
    assert deviceRepositoryProvider != null;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    assert systemServiceProvider != null;
    this.systemServiceProvider = systemServiceProvider;
    assert customizationServiceProvider != null;
    this.customizationServiceProvider = customizationServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * No caching: two calls give two separate managers, each with its own listener.
   */
  @Override
  public InitialManager get() {
    // Arguments follow InitialManager's constructor order: context, preference factory, display
    // service, app and device repositories, system and customization services, event bus.
    return new InitialManager(
        contextProvider.get(),
        preferenceFactoryProvider.get(),
        displayServiceProvider.get(),
        appRepositoryProvider.get(),
        deviceRepositoryProvider.get(),
        systemServiceProvider.get(),
        customizationServiceProvider.get(),
        eventBusProvider.get());
  }

  /**
   * Gives the same result as the constructor and returns it under the Factory interface type.
   */
  public static Factory<InitialManager> create(
      Provider<Context> contextProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<DisplayService> displayServiceProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SystemService> systemServiceProvider,
      Provider<CustomizationService> customizationServiceProvider,
      Provider<RxEventBus> eventBusProvider) {
    return new InitialManager_Factory(
        contextProvider,
        preferenceFactoryProvider,
        displayServiceProvider,
        appRepositoryProvider,
        deviceRepositoryProvider,
        systemServiceProvider,
        customizationServiceProvider,
        eventBusProvider);
  }
}
