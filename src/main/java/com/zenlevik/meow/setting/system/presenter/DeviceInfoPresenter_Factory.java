/*
 * Builds DeviceInfoPresenter for Dagger. On each get() it asks the four providers for an
 * RxEventBus, a RomService, a BindService and a PreferenceFactory. It passes them to the @Inject
 * constructor, then applies the members injector to the new object. Every call yields a fresh
 * presenter, and the providers are not called until get().
 */
package com.zenlevik.meow.setting.system.presenter;

import com.zenlevik.api.bind.BindService;
import com.zenlevik.api.rom.RomService;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeviceInfoPresenter_Factory implements Factory<DeviceInfoPresenter> {
  /**
   * Applied after construction, so any fields it sets are not yet set inside the constructor.
   */
  private final MembersInjector<DeviceInfoPresenter> deviceInfoPresenterMembersInjector;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<RomService> romServiceProvider;

  private final Provider<BindService> bindServiceProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public DeviceInfoPresenter_Factory(
      MembersInjector<DeviceInfoPresenter> deviceInfoPresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<RomService> romServiceProvider,
      Provider<BindService> bindServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // Null checks that run only when Java assertions are on; otherwise a null provider fails
    // later, inside get().
    assert deviceInfoPresenterMembersInjector != null;
    this.deviceInfoPresenterMembersInjector = deviceInfoPresenterMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert romServiceProvider != null;
    this.romServiceProvider = romServiceProvider;
    assert bindServiceProvider != null;
    this.bindServiceProvider = bindServiceProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  @Override
  public DeviceInfoPresenter get() {
    // The provider values are passed in the constructor's parameter order: event bus, ROM service,
    // bind service, preference factory.
    return MembersInjectors.injectMembers(
        deviceInfoPresenterMembersInjector,
        new DeviceInfoPresenter(
            eventBusProvider.get(),
            romServiceProvider.get(),
            bindServiceProvider.get(),
            preferenceFactoryProvider.get()));
  }

  /**
   * Static creator that forwards unchanged to the constructor.
   */
  public static Factory<DeviceInfoPresenter> create(
      MembersInjector<DeviceInfoPresenter> deviceInfoPresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<RomService> romServiceProvider,
      Provider<BindService> bindServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new DeviceInfoPresenter_Factory(
        deviceInfoPresenterMembersInjector,
        eventBusProvider,
        romServiceProvider,
        bindServiceProvider,
        preferenceFactoryProvider);
  }
}
