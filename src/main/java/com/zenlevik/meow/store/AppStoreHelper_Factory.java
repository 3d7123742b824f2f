/*
 * Dagger factory that builds AppStoreHelper from six providers. Each get call asks every provider
 * for its value and constructs a new helper, so single-instance behaviour must come from the
 * component that holds this factory.
 */
package com.zenlevik.meow.store;

import android.content.Context;

import com.zenlevik.api.store.AppStoreService;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.db.repository.AppRepository;
import com.zenlevik.meow.db.repository.AppStoreRepository;
import com.zenlevik.meow.plugin.PluginHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStoreHelper_Factory implements Factory<AppStoreHelper> {
    private final Provider<Context> contextProvider;
    private final Provider<RxEventBus> eventBusProvider;
    private final Provider<PluginHelper> pluginHelperProvider;
    private final Provider<AppRepository> appRepositoryProvider;
    private final Provider<AppStoreService> appStoreServiceProvider;
    private final Provider<AppStoreRepository> storeRepositoryProvider;

    public AppStoreHelper_Factory(Provider<Context> contextProvider, Provider<RxEventBus> eventBusProvider, Provider<PluginHelper> pluginHelperProvider, Provider<AppRepository> appRepositoryProvider, Provider<AppStoreService> appStoreServiceProvider, Provider<AppStoreRepository> storeRepositoryProvider) {
        // These asserts check the providers only when Java assertions are enabled; otherwise a
        // null provider fails later, inside get.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert pluginHelperProvider != null;
        this.pluginHelperProvider = pluginHelperProvider;
        assert appRepositoryProvider != null;
        this.appRepositoryProvider = appRepositoryProvider;
        assert appStoreServiceProvider != null;
        this.appStoreServiceProvider = appStoreServiceProvider;
        assert storeRepositoryProvider != null;
        this.storeRepositoryProvider = storeRepositoryProvider;
    }

    @Override
    public AppStoreHelper get() {
        // Arguments follow the constructor's parameter order, and each new helper registers itself
        // as plugin listener and bus subscriber.
        return new AppStoreHelper(
                contextProvider.get(), eventBusProvider.get(), pluginHelperProvider.get(), appRepositoryProvider.get(), appStoreServiceProvider.get(), storeRepositoryProvider.get());
    }

    /**
     * Static equivalent of the constructor, returning the factory typed as Factory.
     */
    public static Factory<AppStoreHelper> create(Provider<Context> contextProvider, Provider<RxEventBus> eventBusProvider, Provider<PluginHelper> pluginHelperProvider, Provider<AppRepository> appRepositoryProvider, Provider<AppStoreService> appStoreServiceProvider, Provider<AppStoreRepository> storeRepositoryProvider) {
        return new AppStoreHelper_Factory(contextProvider, eventBusProvider, pluginHelperProvider, appRepositoryProvider, appStoreServiceProvider, storeRepositoryProvider);
    }
}
