/*
 * Builds and holds the application-wide object graph. initialize wires providers from an
 * ApplicationModule and an ApiModule, and each accessor returns its provider's object. Most
 * providers are wrapped in DoubleCheck, so the first get() creates the object and later calls
 * return that same instance for the life of this component. rxEventBusProvider and
 * pluginHelperProvider are not wrapped, so nothing here caches their results. Data flows from the
 * module's Context through PreferenceFactory and EnvProvider to BaseUrl, then into one
 * ServiceFactory from which every ApiModule service provider is built. The interceptor and
 * receiver components in this package take an ApplicationComponent and call these accessors
 * instead of building their own copies.
 */
package com.zenlevik.meow.di.component;

import android.content.Context;

import com.qiniu.android.storage.UploadManager;
import com.zenlevik.api.account.AccountService;
import com.zenlevik.api.account.customization.CustomizationService;
import com.zenlevik.api.bind.BindService;
import com.zenlevik.api.display.DisplayService;
import com.zenlevik.api.feedback.FeedbackService;
import com.zenlevik.api.heartbeat.HeartbeatService;
import com.zenlevik.api.push.PushService;
import com.zenlevik.api.rom.RomService;
import com.zenlevik.api.setting.SettingService;
import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.api.setting.task.NewTaskService;
import com.zenlevik.api.store.AppStoreService;
import com.zenlevik.api.task.TaskService;
import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.AppApplication_MembersInjector;
import com.zenlevik.meow.api.BaseUrl;
import com.zenlevik.meow.api.EnvProvider;
import com.zenlevik.meow.api.EnvProvider_Factory;
import com.zenlevik.meow.api.ServiceFactory;
import com.zenlevik.meow.common.WeakHandler;
import com.zenlevik.meow.common.bus.RxBus;
import com.zenlevik.meow.common.bus.RxBus_Factory;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.bus.RxEventBus_Factory;
import com.zenlevik.meow.common.rxjava.RxThread;
import com.zenlevik.meow.common.rxjava.RxThread_Factory;
import com.zenlevik.meow.common.rxjava.SingletonRxServiceExecutor;
import com.zenlevik.meow.common.rxjava.SingletonRxServiceExecutor_Factory;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.common.utils.PreferenceFactory_Factory;
import com.zenlevik.meow.common.utils.UpdateHelper;
import com.zenlevik.meow.db.repository.AppRepository_Factory;
import com.zenlevik.meow.db.repository.AppStoreRepository_Factory;
import com.zenlevik.meow.db.repository.PluginRepository_Factory;
import com.zenlevik.meow.di.module.ApiModule;
import com.zenlevik.meow.di.module.ApiModule_ProvideAccountServiceFactory;
import com.zenlevik.meow.di.module.ApiModule_ProvideApiServiceFactoryFactory;
import com.zenlevik.meow.di.module.ApiModule_ProvideAppStoreServiceFactory;
import com.zenlevik.meow.di.module.ApiModule_ProvideBaseUrlFactory;
import com.zenlevik.meow.di.module.ApiModule_ProvideBindServiceFactory;
import com.zenlevik.meow.di.module.ApiModule_ProvideClockServiceFactory;
import com.zenlevik.meow.di.module.ApiModule_ProvideCustomizationServiceFactory;
import com.zenlevik.meow.di.module.ApiModule_ProvideDisplayServiceFactory;
import com.zenlevik.meow.di.module.ApiModule_ProvideFeedbackServiceFactory;
import com.zenlevik.meow.di.module.ApiModule_ProvideHeartbeatServiceFactory;
import com.zenlevik.meow.di.module.ApiModule_ProvideNewTaskServiceFactory;
import com.zenlevik.meow.di.module.ApiModule_ProvidePushServiceFactory;
import com.zenlevik.meow.di.module.ApiModule_ProvideRomServiceFactory;
import com.zenlevik.meow.di.module.ApiModule_ProvideSettingServiceFactory;
import com.zenlevik.meow.di.module.ApiModule_ProvideSystemServiceFactory;
import com.zenlevik.meow.di.module.ApiModule_ProvideTaskServiceFactory;
import com.zenlevik.meow.di.module.ApplicationModule;
import com.zenlevik.meow.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.zenlevik.meow.di.module.ApplicationModule_ProvideDefConfigFactory;
import com.zenlevik.meow.di.module.ApplicationModule_ProvideUpdateHelperFactory;
import com.zenlevik.meow.di.module.ApplicationModule_ProvideUploadManagerFactory;
import com.zenlevik.meow.di.module.ApplicationModule_ProvideWeakHandlerFactory;
import com.zenlevik.meow.plugin.PluginHelper;
import com.zenlevik.meow.plugin.PluginHelper_Factory;
import com.zenlevik.meow.setting.task.DefConfig;
import com.zenlevik.meow.store.AppStoreHelper;
import com.zenlevik.meow.store.AppStoreHelper_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent by delegating every accessor to a provider field. Instances can
 * only be created through Builder.build().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    private MembersInjector<AppApplication> appApplicationMembersInjector;
    /**
     * Each provider field is assigned exactly once, in initialize. The accessors call get()
     * without a null check, so a field that initialize left unassigned would make its accessor
     * throw NullPointerException.
     */
    private Provider<Context> provideApplicationContextProvider;
    private Provider<PreferenceFactory> preferenceFactoryProvider;
    private Provider<SingletonRxServiceExecutor> singletonRxServiceExecutorProvider;
    private Provider<WeakHandler> provideWeakHandlerProvider;
    private Provider<RxBus> rxBusProvider;
    private Provider<RxEventBus> rxEventBusProvider;
    private Provider<EnvProvider> envProvider;
    private Provider<BaseUrl> provideBaseUrlProvider;
    private Provider<ServiceFactory> provideApiServiceFactoryProvider;
    private Provider<SettingService> provideSettingServiceProvider;
    private Provider<HeartbeatService> provideHeartbeatServiceProvider;
    private Provider<UploadManager> provideUploadManagerProvider;
    private Provider<AppStoreService> provideAppStoreServiceProvider;
    private Provider<RxThread> rxThreadProvider;
    private Provider<AppStoreHelper> appStoreHelperProvider;
    private Provider<PushService> providePushServiceProvider;
    private Provider<PluginHelper> pluginHelperProvider;
    private Provider<UpdateHelper> provideUpdateHelperProvider;
    private Provider<AccountService> provideAccountServiceProvider;
    private Provider<SystemService> provideSystemServiceProvider;
    private Provider<BindService> provideBindServiceProvider;
    private Provider<RomService> provideRomServiceProvider;
    private Provider<DisplayService> provideDisplayServiceProvider;
    private Provider<NewTaskService> provideNewTaskServiceProvider;
    private Provider<CustomizationService> provideCustomizationServiceProvider;
    private Provider<DefConfig> provideDefConfigProvider;
    private Provider<ClockService> provideClockServiceProvider;
    private Provider<TaskService> provideTaskServiceProvider;
    private Provider<FeedbackService> provideFeedbackServiceProvider;

    /**
     * Only Builder.build() calls this constructor, after it has checked and defaulted the modules.
     * The assert runs only when the JVM has assertions enabled.
     */
    private DaggerApplicationComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Assignment order matters. Each create() call stores the provider objects it is given, so any
     * provider passed in must already be assigned. A field still null at that point would be
     * stored as null and would fail on the first get(). For example, rxThreadProvider is set
     * before singletonRxServiceExecutorProvider, even though the fields are declared in the
     * opposite order.
     */
    private void initialize(final Builder builder) {

        // PluginRepository_Factory is not wrapped in DoubleCheck here, so this component caches no
        // repository instance for AppApplication injection.
        this.appApplicationMembersInjector = AppApplication_MembersInjector.create(PluginRepository_Factory.create());

        // The Context provider comes first because the preference, environment, API, plugin, store
        // and update providers below all take it as input.
        this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));

        this.preferenceFactoryProvider = DoubleCheck.provider(PreferenceFactory_Factory.create(provideApplicationContextProvider));

        this.rxThreadProvider = DoubleCheck.provider(RxThread_Factory.create());

        this.singletonRxServiceExecutorProvider = DoubleCheck.provider(SingletonRxServiceExecutor_Factory.create(rxThreadProvider));

        this.provideWeakHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvideWeakHandlerFactory.create(builder.applicationModule));

        this.rxBusProvider = DoubleCheck.provider(RxBus_Factory.create());

        // Not wrapped in DoubleCheck, so this component caches no RxEventBus. Each RxEventBus it
        // produces still receives the single cached RxBus from rxBusProvider.
        this.rxEventBusProvider = RxEventBus_Factory.create(rxBusProvider);

        // Needs both the context and preference providers, which is why both are assigned above
        // this line.
        this.envProvider = DoubleCheck.provider(EnvProvider_Factory.create(provideApplicationContextProvider,
                preferenceFactoryProvider));

        // The BaseUrl object is created on the first request from envProvider and then reused.
        // Later get() calls do not consult envProvider again.
        this.provideBaseUrlProvider = DoubleCheck.provider(ApiModule_ProvideBaseUrlFactory.create(builder.apiModule, envProvider));

        // This ServiceFactory is the hub for the API layer. Every ApiModule service provider below
        // receives this one cached provider, so they share one ServiceFactory and the BaseUrl it
        // was built with.
        this.provideApiServiceFactoryProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactoryFactory.create(
                builder.apiModule, provideApplicationContextProvider, provideBaseUrlProvider));

        // Each service gets its own DoubleCheck, so each service type is created once on first
        // use, independently of the others.
        this.provideSettingServiceProvider = DoubleCheck.provider(ApiModule_ProvideSettingServiceFactory.create(builder.apiModule, provideApiServiceFactoryProvider));

        this.provideHeartbeatServiceProvider = DoubleCheck.provider(ApiModule_ProvideHeartbeatServiceFactory.create(builder.apiModule, provideApiServiceFactoryProvider));

        this.provideUploadManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideUploadManagerFactory.create(builder.applicationModule));

        this.provideAppStoreServiceProvider = DoubleCheck.provider(ApiModule_ProvideAppStoreServiceFactory.create(builder.apiModule, provideApiServiceFactoryProvider));

        // Not wrapped in DoubleCheck, so pluginHelper() caches nothing in this component. The
        // AppRepository factory created inline here is a separate object from the one passed to
        // AppStoreHelper below.
        this.pluginHelperProvider = PluginHelper_Factory.create(provideApplicationContextProvider, AppRepository_Factory.create(), preferenceFactoryProvider);

        // Depends on rxEventBusProvider, pluginHelperProvider and provideAppStoreServiceProvider,
        // so all three must be assigned before this line.
        this.appStoreHelperProvider = DoubleCheck.provider(AppStoreHelper_Factory.create(provideApplicationContextProvider,
                rxEventBusProvider,
                pluginHelperProvider,
                AppRepository_Factory.create(),
                provideAppStoreServiceProvider,
                AppStoreRepository_Factory.create()));

        this.providePushServiceProvider = DoubleCheck.provider(ApiModule_ProvidePushServiceFactory.create(builder.apiModule, provideApiServiceFactoryProvider));

        // Needs the context and preference providers in addition to the module.
        this.provideUpdateHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideUpdateHelperFactory.create(
                builder.applicationModule, provideApplicationContextProvider, preferenceFactoryProvider));

        this.provideAccountServiceProvider = DoubleCheck.provider(ApiModule_ProvideAccountServiceFactory.create(builder.apiModule, provideApiServiceFactoryProvider));

        this.provideSystemServiceProvider = DoubleCheck.provider(ApiModule_ProvideSystemServiceFactory.create(builder.apiModule, provideApiServiceFactoryProvider));

        this.provideBindServiceProvider = DoubleCheck.provider(ApiModule_ProvideBindServiceFactory.create(builder.apiModule, provideApiServiceFactoryProvider));

        this.provideRomServiceProvider = DoubleCheck.provider(ApiModule_ProvideRomServiceFactory.create(builder.apiModule, provideApiServiceFactoryProvider));

        this.provideDisplayServiceProvider = DoubleCheck.provider(ApiModule_ProvideDisplayServiceFactory.create(builder.apiModule, provideApiServiceFactoryProvider));

        this.provideNewTaskServiceProvider = DoubleCheck.provider(ApiModule_ProvideNewTaskServiceFactory.create(builder.apiModule, provideApiServiceFactoryProvider));

        this.provideCustomizationServiceProvider = DoubleCheck.provider(ApiModule_ProvideCustomizationServiceFactory.create(
                builder.apiModule, provideApiServiceFactoryProvider));

        // Uses only the ApplicationModule. The instance is cached after the first defConfig()
        // call.
        this.provideDefConfigProvider = DoubleCheck.provider(ApplicationModule_ProvideDefConfigFactory.create(builder.applicationModule));

        this.provideClockServiceProvider = DoubleCheck.provider(ApiModule_ProvideClockServiceFactory.create(builder.apiModule, provideApiServiceFactoryProvider));

        this.provideTaskServiceProvider = DoubleCheck.provider(ApiModule_ProvideTaskServiceFactory.create(builder.apiModule, provideApiServiceFactoryProvider));

        this.provideFeedbackServiceProvider = DoubleCheck.provider(ApiModule_ProvideFeedbackServiceFactory.create(builder.apiModule, provideApiServiceFactoryProvider));
    }

    /**
     * Fills the injectable members of an AppApplication the caller already holds. It does not
     * create the object.
     */
    @Override
    public void inject(AppApplication appApplication) {
        appApplicationMembersInjector.injectMembers(appApplication);
    }

    /**
     * Like the accessors below, this returns provider.get(). For DoubleCheck-wrapped providers,
     * repeated calls return the same instance.
     */
    @Override
    public Context context() {
        return this.provideApplicationContextProvider.get();
    }

    @Override
    public PreferenceFactory preferenceFactory() {
        return this.preferenceFactoryProvider.get();
    }

    @Override
    public SingletonRxServiceExecutor singletonRxServiceExcutor() {
        return this.singletonRxServiceExecutorProvider.get();
    }

    @Override
    public WeakHandler weakHandler() {
        return this.provideWeakHandlerProvider.get();
    }

    /**
     * Backed by an unwrapped provider, so this component does not cache the returned RxEventBus.
     */
    @Override
    public RxEventBus rxEventBus() {
        return this.rxEventBusProvider.get();
    }

    @Override
    public SettingService settingService() {
        return this.provideSettingServiceProvider.get();
    }

    @Override
    public HeartbeatService heartbeatService() {
        return this.provideHeartbeatServiceProvider.get();
    }

    @Override
    public UploadManager uploadManager() {
        return this.provideUploadManagerProvider.get();
    }

    @Override
    public AppStoreService appStoreService() {
        return this.provideAppStoreServiceProvider.get();
    }

    @Override
    public AppStoreHelper appStoreHelper() {
        return this.appStoreHelperProvider.get();
    }

    @Override
    public PushService pushService() {
        return this.providePushServiceProvider.get();
    }

    /**
     * Backed by an unwrapped provider, so this component does not cache the returned PluginHelper.
     */
    @Override
    public PluginHelper pluginHelper() {
        return this.pluginHelperProvider.get();
    }

    @Override
    public UpdateHelper updateHelper() {
        return this.provideUpdateHelperProvider.get();
    }

    @Override
    public AccountService accountService() {
        return this.provideAccountServiceProvider.get();
    }

    @Override
    public SystemService systemService() {
        return this.provideSystemServiceProvider.get();
    }

    @Override
    public BindService bindService() {
        return this.provideBindServiceProvider.get();
    }

    @Override
    public RomService romService() {
        return this.provideRomServiceProvider.get();
    }

    @Override
    public DisplayService displayService() {
        return provideDisplayServiceProvider.get();
    }

    /**
     * Returns the NewTaskService. taskService() below returns the separate TaskService.
     */
    @Override
    public NewTaskService taskSrevice() {
        return provideNewTaskServiceProvider.get();
    }

    @Override
    public CustomizationService customizationService() {
        return provideCustomizationServiceProvider.get();
    }

    @Override
    public DefConfig defConfig() {
        return provideDefConfigProvider.get();
    }

    @Override
    public ClockService clockService() {
        return provideClockServiceProvider.get();
    }

    @Override
    public TaskService taskService() {
        return provideTaskServiceProvider.get();
    }

    @Override
    public FeedbackService feedbackService() {
        return provideFeedbackServiceProvider.get();
    }

    /**
     * Collects the two modules before build(). A setter called more than once keeps only the last
     * value.
     */
    public static final class Builder {
        private ApplicationModule applicationModule;
        private ApiModule apiModule;

        private Builder() {
        }

        /**
         * An ApplicationModule is required because the context, handler, upload, update and config
         * providers all come from it. A missing ApiModule is replaced with a new default instance.
         * For example, builder().applicationModule(m).build() yields a component using m and a
         * fresh ApiModule.
         */
        public ApplicationComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            return new DaggerApplicationComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws at set time on null, so a null module is rejected here
         * rather than later in build().
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }
    }
}
