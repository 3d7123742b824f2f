/*
 * Dagger factory that builds SettingPresenter instances. It holds one Provider per constructor
 * argument plus a MembersInjector for the field-injected helpers. Each get call asks every
 * provider for a value, constructs a new presenter and passes it to the members injector, so
 * constructor dependencies are in place before updateHelper and appStoreHelper are set. The static
 * create method and the constructor take the same arguments, the members injector first and then
 * the constructor's parameters in order.
 */
package com.zenlevik.meow.setting.presenter;

import android.content.Context;

import com.zenlevik.api.push.PushService;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.db.repository.AppRepository;
import com.zenlevik.meow.db.repository.DeviceRepository;
import com.zenlevik.meow.db.repository.PluginRepository;
import com.zenlevik.meow.plugin.PluginHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  /**
   * Applied to each new presenter after construction to fill its two field-injected helpers.
   */
  private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<PushService> pushServiceProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<PluginRepository> pluginRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  private final Provider<PluginHelper> pluginHelperProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<PushService> pushServiceProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<PluginRepository> pluginRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<PluginHelper> pluginHelperProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // shows up later as a NullPointerException when get dereferences it.
    assert settingPresenterMembersInjector != null;
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert pushServiceProvider != null;
    this.pushServiceProvider = pushServiceProvider;
    assert appRepositoryProvider != null;
    this.appRepositoryProvider = appRepositoryProvider;
    assert pluginRepositoryProvider != null;
    this.pluginRepositoryProvider = pluginRepositoryProvider;
    assert deviceRepositoryProvider != null;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
    assert pluginHelperProvider != null;
    this.pluginHelperProvider = pluginHelperProvider;
  }

  /**
   * Returns a new SettingPresenter on every call, with no caching here; the providers are queried
   * in argument order, and injectMembers returns the presenter once its injected fields are
   * filled.
   */
  @Override
  public SettingPresenter get() {
    return MembersInjectors.injectMembers(
        settingPresenterMembersInjector,
        new SettingPresenter(
            contextProvider.get(),
            eventBusProvider.get(),
            pushServiceProvider.get(),
            appRepositoryProvider.get(),
            pluginRepositoryProvider.get(),
            deviceRepositoryProvider.get(),
            preferenceFactoryProvider.get(),
            pluginHelperProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, but typed as the Factory interface rather than
   * SettingPresenter_Factory.
   */
  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<PushService> pushServiceProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<PluginRepository> pluginRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<PluginHelper> pluginHelperProvider) {
    return new SettingPresenter_Factory(
        settingPresenterMembersInjector,
        contextProvider,
        eventBusProvider,
        pushServiceProvider,
        appRepositoryProvider,
        pluginRepositoryProvider,
        deviceRepositoryProvider,
        preferenceFactoryProvider,
        pluginHelperProvider);
  }
}
