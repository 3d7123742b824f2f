/*
 * Fills the two injected fields of ShareDevicePresenter from providers. injectMembers sets
 * bindService and eventBus on an instance that already exists. The static injectBindService and
 * injectEventBus each set one field. The providers are stored at construction and asked again on
 * every injection.
 */
package com.zenlevik.meow.setting.system.presenter;

import com.zenlevik.api.bind.BindService;
import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareDevicePresenter_MembersInjector
    implements MembersInjector<ShareDevicePresenter> {
  private final Provider<BindService> bindServiceProvider;

  private final Provider<RxEventBus> eventBusProvider;

  public ShareDevicePresenter_MembersInjector(
      Provider<BindService> bindServiceProvider, Provider<RxEventBus> eventBusProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled. Otherwise a
    // null provider is stored, and calling get on it throws NullPointerException.
    assert bindServiceProvider != null;
    this.bindServiceProvider = bindServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ShareDevicePresenter> create(
      Provider<BindService> bindServiceProvider, Provider<RxEventBus> eventBusProvider) {
    return new ShareDevicePresenter_MembersInjector(bindServiceProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(ShareDevicePresenter instance) {
    // Rejects a null instance with an explicit message before any field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bindService = bindServiceProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do not check instance for null.
   */
  public static void injectBindService(
      ShareDevicePresenter instance, Provider<BindService> bindServiceProvider) {
    instance.bindService = bindServiceProvider.get();
  }

  public static void injectEventBus(
      ShareDevicePresenter instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
