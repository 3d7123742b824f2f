/*
 * Fills a DeviceSettingFragment's injected fields from two Dagger providers that are held from
 * construction onward. The event bus, a field the fragment inherits, is handed to
 * BaseFragment_MembersInjector.injectEventBus. The presenter is assigned here directly. Each
 * injectMembers call asks the providers for values again through get().
 */
package com.zenlevik.meow.profile.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.profile.presenter.DeviceSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSettingFragment_MembersInjector
    implements MembersInjector<DeviceSettingFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<DeviceSettingPresenter> deviceSettingPresenterProvider;

  public DeviceSettingFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<DeviceSettingPresenter> deviceSettingPresenterProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored as given.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert deviceSettingPresenterProvider != null;
    this.deviceSettingPresenterProvider = deviceSettingPresenterProvider;
  }

  public static MembersInjector<DeviceSettingFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<DeviceSettingPresenter> deviceSettingPresenterProvider) {
    return new DeviceSettingFragment_MembersInjector(
        eventBusProvider, deviceSettingPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceSettingFragment instance) {
    // A null instance is rejected before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is filled by the base fragment's static helper, which receives the
    // provider itself rather than a value.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.deviceSettingPresenter = deviceSettingPresenterProvider.get();
  }

  /**
   * Fills only the presenter field; unlike injectMembers it makes no null check, so a null
   * instance fails with a NullPointerException at the assignment.
   */
  public static void injectDeviceSettingPresenter(
      DeviceSettingFragment instance,
      Provider<DeviceSettingPresenter> deviceSettingPresenterProvider) {
    instance.deviceSettingPresenter = deviceSettingPresenterProvider.get();
  }
}
