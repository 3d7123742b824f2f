/*
 * Builds PushServicePresenter instances through Dagger's Factory contract. It holds one provider
 * per constructor argument and resolves them all when get is called.
 */
package com.zenlevik.meow.push;

import android.content.Context;

import com.zenlevik.meow.bind.DeviceChangeHandler;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.develop.pushtest.PushLogger;
import com.zenlevik.meow.setting.configsync.ConfigSyncManager;
import com.zenlevik.meow.store.AppStoreHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushServicePresenter_Factory implements Factory<PushServicePresenter> {
  /**
   * Each field holds the provider for one constructor parameter, kept in the same order the
   * constructor takes them.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<ConfigSyncManager> configSyncManagerProvider;

  private final Provider<AppStoreHelper> appStoreHelperProvider;

  private final Provider<PushLogger> pushLoggerProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  private final Provider<DeviceChangeHandler> deviceRemovedHandlerProvider;

  /**
   * Asserts that each provider is non-null. The asserts run only when Java assertions are enabled,
   * so normally a null provider fails later, in get.
   */
  public PushServicePresenter_Factory(Provider<Context> contextProvider, Provider<RxEventBus> eventBusProvider, Provider<ConfigSyncManager> configSyncManagerProvider, Provider<AppStoreHelper> appStoreHelperProvider, Provider<PushLogger> pushLoggerProvider, Provider<PreferenceFactory> preferenceFactoryProvider, Provider<DeviceChangeHandler> deviceRemovedHandlerProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert configSyncManagerProvider != null;
    this.configSyncManagerProvider = configSyncManagerProvider;
    assert appStoreHelperProvider != null;
    this.appStoreHelperProvider = appStoreHelperProvider;
    assert pushLoggerProvider != null;
    this.pushLoggerProvider = pushLoggerProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
    assert deviceRemovedHandlerProvider != null;
    this.deviceRemovedHandlerProvider = deviceRemovedHandlerProvider;
  }

  /**
   * Makes a new presenter on every call and asks each provider once, in constructor order. The
   * presenter receives the PreferenceFactory itself and builds both preference objects from it in
   * its constructor. Any caching is left to the scope around this factory.
   */
  @Override
  public PushServicePresenter get() {
    return new PushServicePresenter(contextProvider.get(), eventBusProvider.get(), configSyncManagerProvider.get(), appStoreHelperProvider.get(), pushLoggerProvider.get(), preferenceFactoryProvider.get(), deviceRemovedHandlerProvider.get());
  }

  /**
   * Same as calling the constructor, but returned as the Factory interface so the component can
   * store it as a provider.
   */
  public static Factory<PushServicePresenter> create(Provider<Context> contextProvider, Provider<RxEventBus> eventBusProvider, Provider<ConfigSyncManager> configSyncManagerProvider, Provider<AppStoreHelper> appStoreHelperProvider, Provider<PushLogger> pushLoggerProvider, Provider<PreferenceFactory> preferenceFactoryProvider, Provider<DeviceChangeHandler> deviceRemovedHandlerProvider) {
    return new PushServicePresenter_Factory(contextProvider, eventBusProvider, configSyncManagerProvider, appStoreHelperProvider, pushLoggerProvider, preferenceFactoryProvider, deviceRemovedHandlerProvider);
  }
}
