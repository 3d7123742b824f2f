/*
 * Builds DeviceSettingPresenter instances for Dagger. It keeps one Provider per constructor
 * argument plus a MembersInjector. Each get call pulls current values from the providers,
 * constructs a new presenter and then runs member injection on it. The static create method only
 * wraps the constructor, taking the same arguments in the same order.
 */
package com.zenlevik.meow.profile.presenter;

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

public final class DeviceSettingPresenter_Factory
        implements Factory<DeviceSettingPresenter> {
    private final MembersInjector<DeviceSettingPresenter> deviceSettingPresenterMembersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<PreferenceFactory> preferenceFactoryProvider;
    private final Provider<SystemService> systemServiceProvider;
    private final Provider<DeviceRepository> deviceRepositoryProvider;
    private final Provider<RxEventBus> eventBusProvider;
    private final Provider<AppStoreRepository> appRepositoryProvider;
    private final Provider<InitialManager> initialManagerProvider;
    private final Provider<BindService> bindServiceProvider;

    public DeviceSettingPresenter_Factory(
            MembersInjector<DeviceSettingPresenter> deviceSettingPresenterMembersInjector,
            Provider<Context> contextProvider,
            Provider<PreferenceFactory> preferenceFactoryProvider,
            Provider<SystemService> systemServiceProvider,
            Provider<DeviceRepository> deviceRepositoryProvider,
            Provider<RxEventBus> eventBusProvider,
            Provider<AppStoreRepository> appRepositoryProvider,
            Provider<InitialManager> initialManagerProvider,
            Provider<BindService> bindServiceProvider) {
        // These asserts run only when JVM assertions are enabled. Otherwise a null provider is
        // stored as given and fails later, when get dereferences it.
        assert deviceSettingPresenterMembersInjector != null;
        this.deviceSettingPresenterMembersInjector = deviceSettingPresenterMembersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert preferenceFactoryProvider != null;
        this.preferenceFactoryProvider = preferenceFactoryProvider;
        assert systemServiceProvider != null;
        this.systemServiceProvider = systemServiceProvider;
        assert deviceRepositoryProvider != null;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert appRepositoryProvider != null;
        this.appRepositoryProvider = appRepositoryProvider;
        assert initialManagerProvider != null;
        this.initialManagerProvider = initialManagerProvider;
        assert bindServiceProvider != null;
        this.bindServiceProvider = bindServiceProvider;
    }

    @Override
    public DeviceSettingPresenter get() {
        // A new presenter is built on each call, so constructor side effects repeat per instance,
        // such as registering with InitialManager and creating preferences. Arguments are passed
        // in the presenter constructor's parameter order.
        return MembersInjectors.injectMembers(
                deviceSettingPresenterMembersInjector,
                new DeviceSettingPresenter(
                        contextProvider.get(),
                        preferenceFactoryProvider.get(),
                        systemServiceProvider.get(),
                        deviceRepositoryProvider.get(),
                        eventBusProvider.get(),
                        appRepositoryProvider.get(),
                        initialManagerProvider.get(),
                        bindServiceProvider.get()));
    }

    /**
     * Equivalent to calling the constructor; the return type exposes only the Factory interface.
     */
    public static Factory<DeviceSettingPresenter> create(
            MembersInjector<DeviceSettingPresenter> deviceSettingPresenterMembersInjector,
            Provider<Context> contextProvider,
            Provider<PreferenceFactory> preferenceFactoryProvider,
            Provider<SystemService> systemServiceProvider,
            Provider<DeviceRepository> deviceRepositoryProvider,
            Provider<RxEventBus> eventBusProvider,
            Provider<AppStoreRepository> appRepositoryProvider,
            Provider<InitialManager> initialManagerProvider,
            Provider<BindService> bindServiceProvider) {
        return new DeviceSettingPresenter_Factory(
                deviceSettingPresenterMembersInjector,
                contextProvider,
                preferenceFactoryProvider,
                systemServiceProvider,
                deviceRepositoryProvider,
                eventBusProvider,
                appRepositoryProvider,
                initialManagerProvider,
                bindServiceProvider);
    }
}
