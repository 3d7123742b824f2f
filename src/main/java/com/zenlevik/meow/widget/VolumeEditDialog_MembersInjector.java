/*
 * Fills VolumeEditDialog's eventBus and presenter fields from two Dagger providers. injectMembers
 * gets one value from each provider per call, so the providers' scoping decides whether instances
 * are shared between dialogs. The static helpers each set a single field and, unlike
 * injectMembers, do not check the instance for null.
 */
package com.zenlevik.meow.widget;

import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.system.presenter.SystemSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolumeEditDialog_MembersInjector implements MembersInjector<VolumeEditDialog> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<SystemSettingPresenter> presenterProvider;

  public VolumeEditDialog_MembersInjector(Provider<RxEventBus> eventBusProvider, Provider<SystemSettingPresenter> presenterProvider) {
    // Assertions run only when enabled in the JVM; otherwise a null provider passes here and fails
    // at injection.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VolumeEditDialog> create(Provider<RxEventBus> eventBusProvider, Provider<SystemSettingPresenter> presenterProvider) {
    return new VolumeEditDialog_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(VolumeEditDialog instance) {
    // Rejects a null instance before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectEventBus(VolumeEditDialog instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectPresenter(VolumeEditDialog instance, Provider<SystemSettingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
