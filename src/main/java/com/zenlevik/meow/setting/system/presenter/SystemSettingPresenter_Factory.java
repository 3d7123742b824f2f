/*
 * Builds SystemSettingPresenter instances for Dagger. The constructor and create only store the
 * eight providers and the members injector. get then pulls one value from each provider, passes
 * them to the presenter's @Inject constructor in its parameter order, and hands the new presenter
 * to the members injector before returning it.
 */
package com.zenlevik.meow.setting.system.presenter;

import android.content.Context;

import com.zenlevik.api.bind.BindService;
import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.meow.common.InitialManager;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.db.repository.AppStoreRepository;
import com.zenlevik.meow.db.repository.DeviceRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SystemSettingPresenter_Factory implements Factory<SystemSettingPresenter> {
  /**
   * Applied in get after construction, for any field or method injection the presenter declares.
   */
  private final MembersInjector<SystemSettingPresenter> systemSettingPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<AppStoreRepository> appStoreRepositoryProvider;

  private final Provider<BindService> bindServiceProvider;

  private final Provider<SystemService> systemServiceProvider;

  private final Provider<InitialManager> initialManagerProvider;

  /**
   * Providers are stored here, not called, so nothing is created until get runs.
   */
  public SystemSettingPresenter_Factory(
      MembersInjector<SystemSettingPresenter> systemSettingPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AppStoreRepository> appStoreRepositoryProvider,
      Provider<BindService> bindServiceProvider,
      Provider<SystemService> systemServiceProvider,
      Provider<InitialManager> initialManagerProvider) {
    // These null checks run only when assertions are enabled in the JVM; otherwise a null is
    // stored and fails later, in get.
    assert systemSettingPresenterMembersInjector != null;
    this.systemSettingPresenterMembersInjector = systemSettingPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
    assert deviceRepositoryProvider != null;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    assert appStoreRepositoryProvider != null;
    this.appStoreRepositoryProvider = appStoreRepositoryProvider;
    assert bindServiceProvider != null;
    this.bindServiceProvider = bindServiceProvider;
    assert systemServiceProvider != null;
    this.systemServiceProvider = systemServiceProvider;
    assert initialManagerProvider != null;
    this.initialManagerProvider = initialManagerProvider;
  }

  /**
   * Each call builds a new presenter and calls every provider again; whether those values are
   * shared depends on each provider. The argument order must match the presenter constructor:
   * context, bus, preference factory, device repository, app store repository, bind service,
   * system service, then initial manager.
   */
  @Override
  public SystemSettingPresenter get() {
    return MembersInjectors.injectMembers(
        systemSettingPresenterMembersInjector,
        new SystemSettingPresenter(
            contextProvider.get(),
            eventBusProvider.get(),
            preferenceFactoryProvider.get(),
            deviceRepositoryProvider.get(),
            appStoreRepositoryProvider.get(),
            bindServiceProvider.get(),
            systemServiceProvider.get(),
            initialManagerProvider.get()));
  }

  /**
   * Same as the constructor with the same arguments in the same order.
   */
  public static Factory<SystemSettingPresenter> create(
      MembersInjector<SystemSettingPresenter> systemSettingPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AppStoreRepository> appStoreRepositoryProvider,
      Provider<BindService> bindServiceProvider,
      Provider<SystemService> systemServiceProvider,
      Provider<InitialManager> initialManagerProvider) {
    return new SystemSettingPresenter_Factory(
        systemSettingPresenterMembersInjector,
        contextProvider,
        eventBusProvider,
        preferenceFactoryProvider,
        deviceRepositoryProvider,
        appStoreRepositoryProvider,
        bindServiceProvider,
        systemServiceProvider,
        initialManagerProvider);
  }
}
