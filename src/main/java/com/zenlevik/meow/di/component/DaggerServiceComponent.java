/*
 * Wires the objects that PushMessageService and MobileNsdService receive by member injection,
 * drawing every base object from an ApplicationComponent. The Builder must be given that component
 * before build, which then runs initialize once. initialize chains three layers: thin wrappers
 * over the application component's accessors feed per-class factories, which in turn feed the two
 * members injectors. The push service's chain is the deepest, ending in a PushServicePresenter
 * built from config sync, store, logger and device-change pieces, while the NSD service needs only
 * preferences. After construction the fields are only read, by the two inject methods.
 */
package com.zenlevik.meow.di.component;

import android.content.Context;

import com.zenlevik.api.account.customization.CustomizationService;
import com.zenlevik.api.display.DisplayService;
import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.meow.bind.DeviceChangeHandler;
import com.zenlevik.meow.bind.DeviceChangeHandler_Factory;
import com.zenlevik.meow.common.InitialManager;
import com.zenlevik.meow.common.InitialManager_Factory;
import com.zenlevik.meow.common.MobileNsdService;
import com.zenlevik.meow.common.MobileNsdService_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.db.repository.AppRepository_Factory;
import com.zenlevik.meow.db.repository.DeviceRepository_Factory;
import com.zenlevik.meow.develop.pushtest.PushLogger;
import com.zenlevik.meow.develop.pushtest.PushLogger_Factory;
import com.zenlevik.meow.develop.pushtest.PushLogger_MembersInjector;
import com.zenlevik.meow.di.module.ServiceModule;
import com.zenlevik.meow.push.PushMessageService;
import com.zenlevik.meow.push.PushMessageService_MembersInjector;
import com.zenlevik.meow.push.PushServicePresenter;
import com.zenlevik.meow.push.PushServicePresenter_Factory;
import com.zenlevik.meow.setting.configsync.ConfigSyncManager;
import com.zenlevik.meow.setting.configsync.ConfigSyncManager_Factory;
import com.zenlevik.meow.store.AppStoreHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Both inject methods of ServiceComponent are implemented here, and all wiring runs in the
 * constructor, so every provider and injector field is set before either inject method can be
 * called.
 */
public final class DaggerServiceComponent implements ServiceComponent {
  /**
   * Fills MobileNsdService's injected members; it depends on the preference provider alone.
   */
  private MembersInjector<MobileNsdService> mobileNsdServiceMembersInjector;

  /**
   * Each provider of this kind wraps one ApplicationComponent accessor and calls it again on every
   * get, so whatever lifetime the application component gives the object is kept.
   */
  private Provider<Context> contextProvider;

  private Provider<RxEventBus> rxEventBusProvider;

  private Provider<SystemService> systemServiceProvider;

  private Provider<PreferenceFactory> preferenceFactoryProvider;

  /**
   * Builds a ConfigSyncManager from context, system service and preferences; only the push
   * presenter uses it.
   */
  private Provider<ConfigSyncManager> configSyncManagerProvider;

  private Provider<AppStoreHelper> appStoreHelperProvider;

  /**
   * Injects context into a PushLogger; the logger's factory is handed this injector instead of
   * plain providers.
   */
  private MembersInjector<PushLogger> pushLoggerMembersInjector;

  private Provider<PushLogger> pushLoggerProvider;

  private Provider<DisplayService> displayServiceProvider;

  private Provider<CustomizationService> customizationServiceProvider;

  private Provider<InitialManager> initialManagerProvider;

  private Provider<DeviceChangeHandler> deviceChangeHandlerProvider;

  private Provider<PushServicePresenter> pushServicePresenterProvider;

  /**
   * Top of the push chain: fills PushMessageService's members from the presenter provider.
   */
  private MembersInjector<PushMessageService> pushMessageServiceMembersInjector;

  private DaggerServiceComponent(Builder builder) {
    // The assert is checked only when the JVM runs with assertions enabled; build is the only
    // caller shown and never passes null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows data flow: each create call reads the provider fields at the moment it runs, so
   * a field used as an argument must already be assigned or the factory receives null. For example
   * configSyncManagerProvider comes after the context, system service and preference providers,
   * and deviceChangeHandlerProvider after initialManagerProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.contextProvider = new Factory<Context>() {
      // Captures the builder's component once, so setting a different component on the builder
      // later does not affect this provider.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        // A null from the application component fails here with a NullPointerException at get
        // time, not when the component is built.
        return Preconditions.checkNotNull(
            applicationComponent.context(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.rxEventBusProvider = new Factory<RxEventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public RxEventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.rxEventBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.systemServiceProvider = new Factory<SystemService>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SystemService get() {
        return Preconditions.checkNotNull(
            applicationComponent.systemService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.preferenceFactoryProvider = new Factory<PreferenceFactory>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public PreferenceFactory get() {
        return Preconditions.checkNotNull(
            applicationComponent.preferenceFactory(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.configSyncManagerProvider =
        ConfigSyncManager_Factory.create(
            contextProvider, systemServiceProvider, preferenceFactoryProvider);

    this.appStoreHelperProvider = new Factory<AppStoreHelper>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AppStoreHelper get() {
        return Preconditions.checkNotNull(
            applicationComponent.appStoreHelper(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.pushLoggerMembersInjector = PushLogger_MembersInjector.create(contextProvider);

    // Because the factory takes the members injector, the logger's context arrives through member
    // injection rather than as a constructor argument.
    this.pushLoggerProvider = PushLogger_Factory.create(pushLoggerMembersInjector);

    this.displayServiceProvider = new Factory<DisplayService>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DisplayService get() {
        return Preconditions.checkNotNull(
            applicationComponent.displayService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.customizationServiceProvider = new Factory<CustomizationService>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public CustomizationService get() {
        return Preconditions.checkNotNull(
            applicationComponent.customizationService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The two repository factories are created with no inputs, so those repositories draw nothing
    // from the application component.
    this.initialManagerProvider =
        InitialManager_Factory.create(
            contextProvider,
            preferenceFactoryProvider,
            displayServiceProvider,
            AppRepository_Factory.create(),
            DeviceRepository_Factory.create(),
            systemServiceProvider,
            customizationServiceProvider,
            rxEventBusProvider);

    this.deviceChangeHandlerProvider =
        DeviceChangeHandler_Factory.create(
            contextProvider,
            initialManagerProvider,
            preferenceFactoryProvider,
            rxEventBusProvider);

    // Gathers seven providers; through deviceChangeHandlerProvider it also pulls in the whole
    // InitialManager chain.
    this.pushServicePresenterProvider =
        PushServicePresenter_Factory.create(
            contextProvider,
            rxEventBusProvider,
            configSyncManagerProvider,
            appStoreHelperProvider,
            pushLoggerProvider,
            preferenceFactoryProvider,
            deviceChangeHandlerProvider);

    this.pushMessageServiceMembersInjector =
        PushMessageService_MembersInjector.create(pushServicePresenterProvider);

    this.mobileNsdServiceMembersInjector =
        MobileNsdService_MembersInjector.create(preferenceFactoryProvider);
  }

  @Override
  public void inject(PushMessageService pushMessageService) {
    // The instance must already exist, since this component only fills its members and never
    // creates it.
    pushMessageServiceMembersInjector.injectMembers(pushMessageService);
  }

  @Override
  public void inject(MobileNsdService mobileNsdService) {
    mobileNsdServiceMembersInjector.injectMembers(mobileNsdService);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ServiceComponent build() {
      // Fails at build time, unlike the per-get null checks, so a component without its parent can
      // never be constructed.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      // Even as a no-op the argument is null-checked, so passing null still throws.
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once; build reads this value and each wrapping provider in initialize
      // captures it.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
