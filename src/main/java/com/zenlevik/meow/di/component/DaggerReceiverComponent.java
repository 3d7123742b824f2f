/*
 * Injects three receiver types with objects drawn from a parent ApplicationComponent. initialize
 * builds seven delegating Factory adapters, each calling one parent accessor and rejecting a null
 * result. It combines them into unscoped providers for InitialManager and ProfilePresenter, which
 * feed the NetworkChangeReceiver and HostReceiver injectors. PushMessageReceiver gets its two
 * adapters directly. Neither InitialManager nor ProfilePresenter is cached here, so every get() on
 * their providers builds a new one from the parent's objects.
 */
package com.zenlevik.meow.di.component;

import android.content.Context;

import com.zenlevik.api.account.customization.CustomizationService;
import com.zenlevik.api.display.DisplayService;
import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.meow.common.InitialManager;
import com.zenlevik.meow.common.InitialManager_Factory;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.common.utils.UpdateHelper;
import com.zenlevik.meow.db.repository.AppRepository_Factory;
import com.zenlevik.meow.db.repository.DeviceRepository_Factory;
import com.zenlevik.meow.di.module.ReceiverModule;
import com.zenlevik.meow.network.NetworkChangeReceiver;
import com.zenlevik.meow.network.NetworkChangeReceiver_MembersInjector;
import com.zenlevik.meow.plugin.HostReceiver;
import com.zenlevik.meow.plugin.HostReceiver_MembersInjector;
import com.zenlevik.meow.profile.presenter.ProfilePresenter;
import com.zenlevik.meow.profile.presenter.ProfilePresenter_Factory;
import com.zenlevik.meow.push.PushMessageReceiver;
import com.zenlevik.meow.push.PushMessageReceiver_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adds no scoping of its own. Any object shared across injections is shared only because the
 * parent accessor returns the same one.
 */
public final class DaggerReceiverComponent implements ReceiverComponent {
    private MembersInjector<PushMessageReceiver> pushMessageReceiverMembersInjector;
    private Provider<PreferenceFactory> preferenceFactoryProvider;
    private Provider<RxEventBus> rxEventBusProvider;
    private MembersInjector<NetworkChangeReceiver> networkChangeReceiverMembersInjector;
    private Provider<Context> contextProvider;
    private Provider<DisplayService> displayServiceProvider;
    private Provider<SystemService> systemServiceProvider;
    private Provider<CustomizationService> customizationServiceProvider;
    private Provider<InitialManager> initialManagerProvider;
    private Provider<UpdateHelper> updateHelperProvider;
    private Provider<ProfilePresenter> profilePresenterProvider;
    private MembersInjector<HostReceiver> hostReceiverMembersInjector;

    private DaggerReceiverComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Adapters must be assigned before the injectors and factories that take them. For example,
     * the PushMessageReceiver injector at the next use needs the preference and event-bus adapters
     * above it. InitialManager needs five adapters, all assigned before its line.
     */
    private void initialize(final Builder builder) {

        // Each get() calls the parent's preferenceFactory() and throws with the given message if
        // it returns null. The same pattern repeats for the other six adapters.
        this.preferenceFactoryProvider = new Factory<PreferenceFactory>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public PreferenceFactory get() {
                return Preconditions.checkNotNull(applicationComponent.preferenceFactory(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Passes through whatever the parent's rxEventBus() returns, with no caching added here.
        this.rxEventBusProvider = new Factory<RxEventBus>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public RxEventBus get() {
                return Preconditions.checkNotNull(applicationComponent.rxEventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.pushMessageReceiverMembersInjector = PushMessageReceiver_MembersInjector.create(preferenceFactoryProvider, rxEventBusProvider);

        this.contextProvider = new Factory<Context>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.displayServiceProvider = new Factory<DisplayService>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public DisplayService get() {
                return Preconditions.checkNotNull(applicationComponent.displayService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.systemServiceProvider = new Factory<SystemService>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public SystemService get() {
                return Preconditions.checkNotNull(applicationComponent.systemService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.customizationServiceProvider = new Factory<CustomizationService>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public CustomizationService get() {
                return Preconditions.checkNotNull(applicationComponent.customizationService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Not wrapped in DoubleCheck, so each NetworkChangeReceiver injection that asks this
        // provider gets a new InitialManager. Each new InitialManager is built from five
        // parent-backed adapters and two repository factories created inline.
        this.initialManagerProvider = InitialManager_Factory.create(contextProvider, preferenceFactoryProvider, displayServiceProvider, AppRepository_Factory.create(), DeviceRepository_Factory.create(), systemServiceProvider, customizationServiceProvider, rxEventBusProvider);

        // Combines the uncached InitialManager provider with the preference adapter.
        this.networkChangeReceiverMembersInjector = NetworkChangeReceiver_MembersInjector.create(initialManagerProvider, preferenceFactoryProvider);

        this.updateHelperProvider = new Factory<UpdateHelper>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public UpdateHelper get() {
                return Preconditions.checkNotNull(applicationComponent.updateHelper(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The no-op members injector means no extra member injection runs on a newly built
        // ProfilePresenter, so all its inputs come from the five providers listed after it. Each
        // get() builds a new presenter.
        this.profilePresenterProvider =
                ProfilePresenter_Factory.create(
                        MembersInjectors.<ProfilePresenter>noOp(),
                        contextProvider,
                        preferenceFactoryProvider,
                        systemServiceProvider,
                        updateHelperProvider,
                        rxEventBusProvider);

        // HostReceiver receives the presenter provider, so any presenter it obtains comes from the
        // uncached factory above.
        this.hostReceiverMembersInjector = HostReceiver_MembersInjector.create(profilePresenterProvider, preferenceFactoryProvider);
    }

    /**
     * Sets the injectable members of a PushMessageReceiver the caller already holds.
     */
    @Override
    public void inject(PushMessageReceiver pushMessageReceiver) {
        pushMessageReceiverMembersInjector.injectMembers(pushMessageReceiver);
    }

    @Override
    public void inject(NetworkChangeReceiver networkChangeReceiver) {
        networkChangeReceiverMembersInjector.injectMembers(networkChangeReceiver);
    }

    @Override
    public void inject(HostReceiver hostReceiver) {
        hostReceiverMembersInjector.injectMembers(hostReceiver);
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Fails fast when no parent was supplied, since every adapter delegates to it.
         */
        public ReceiverComponent build() {
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerReceiverComponent(this);
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder receiverModule(ReceiverModule receiverModule) {
            Preconditions.checkNotNull(receiverModule);
            return this;
        }

        /**
         * Rejects null immediately. A repeated call replaces the earlier parent.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
