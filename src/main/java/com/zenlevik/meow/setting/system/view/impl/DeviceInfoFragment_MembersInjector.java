/*
 * Dagger MembersInjector for DeviceInfoFragment that sets the event bus field declared on
 * BaseFragment and then the DeviceInfoPresenter field. The constructor stores both providers, and
 * each injectMembers call asks them for values again, so the scope of the presenter binding
 * decides whether fragments share one.
 */
package com.zenlevik.meow.setting.system.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.system.presenter.DeviceInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceInfoFragment_MembersInjector implements MembersInjector<DeviceInfoFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<DeviceInfoPresenter> deviceInfoPresenterProvider;

  public DeviceInfoFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<DeviceInfoPresenter> deviceInfoPresenterProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert deviceInfoPresenterProvider != null;
    this.deviceInfoPresenterProvider = deviceInfoPresenterProvider;
  }

  public static MembersInjector<DeviceInfoFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<DeviceInfoPresenter> deviceInfoPresenterProvider) {
    return new DeviceInfoFragment_MembersInjector(eventBusProvider, deviceInfoPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceInfoFragment instance) {
    // A null fragment raises NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs before the subclass field, so superclass fields are set first.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.deviceInfoPresenter = deviceInfoPresenterProvider.get();
  }

  /**
   * Sets only the presenter field for callers that inject it alone, with no null check on the
   * fragment.
   */
  public static void injectDeviceInfoPresenter(
      DeviceInfoFragment instance, Provider<DeviceInfoPresenter> deviceInfoPresenterProvider) {
    instance.deviceInfoPresenter = deviceInfoPresenterProvider.get();
  }
}
