/*
 * Builds the network API objects for dependency injection: the EnvProvider's current environment
 * supplies an API URL that becomes a BaseUrl, the BaseUrl plus the Android Context build a
 * ServiceFactory, and each remaining method asks that one factory for a single service interface.
 * The two @Named qualifiers link these steps, so any consumer must use exactly the same string as
 * its provider or Dagger reports a missing binding. Every method is @Singleton, so a
 * singleton-scoped component builds each object at most once and shares it.
 */
package com.zenlevik.meow.di.module;

import android.content.Context;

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
import com.zenlevik.meow.api.BaseUrl;
import com.zenlevik.meow.api.EnvProvider;
import com.zenlevik.meow.api.ServiceFactory;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Api相关接口定义
 */
@dagger.Module
public class ApiModule {

    /**
     * The URL comes from whatever environment provider.get() returns when this binding is first
     * built; under singleton scope that BaseUrl is then reused rather than re-read.
     */
    @Provides @Singleton @Named("com.meow.api")
    public BaseUrl provideBaseUrl(EnvProvider provider) {
        return new BaseUrl(provider.get().getApiUrl());
    }

    /**
     * The BaseUrl parameter carries the same qualifier as the binding above; without it Dagger
     * would look for an unqualified BaseUrl, which this module does not provide.
     */
    @Provides @Singleton @Named("meow.api.service.factory")
    public ServiceFactory provideApiServiceFactory(Context context, @Named("com.meow.api") BaseUrl url) {
        return new ServiceFactory(context, url);
    }

    /**
     * Every service method from here on has one shape: take the qualified shared ServiceFactory
     * and pass it the interface class, so all services come from the same factory, built with one
     * base URL and Context.
     */
    @Provides @Singleton
    public SettingService provideSettingService(@Named("meow.api.service.factory") ServiceFactory factory) {
        return factory.create(SettingService.class);
    }

    @Provides @Singleton
    public HeartbeatService provideHeartbeatService(@Named("meow.api.service.factory") ServiceFactory factory) {
        return factory.create(HeartbeatService.class);
    }

    @Provides @Singleton
    public AppStoreService provideAppStoreService(@Named("meow.api.service.factory") ServiceFactory factory) {
        return factory.create(AppStoreService.class);
    }

    @Provides @Singleton
    public PushService providePushService(@Named("meow.api.service.factory") ServiceFactory factory) {
        return factory.create(PushService.class);
    }

    @Provides @Singleton
    public FeedbackService provideFeedbackService(@Named("meow.api.service.factory") ServiceFactory factory) {
        return factory.create(FeedbackService.class);
    }

    @Provides @Singleton
    public AccountService provideAccountService(@Named("meow.api.service.factory") ServiceFactory factory) {
        return factory.create(AccountService.class);
    }

    @Provides @Singleton
    public SystemService provideSystemService(@Named("meow.api.service.factory") ServiceFactory factory) {
        return factory.create(SystemService.class);
    }

    @Provides @Singleton
    public BindService provideBindService(@Named("meow.api.service.factory") ServiceFactory factory) {
        return factory.create(BindService.class);
    }

    @Provides @Singleton
    public RomService provideRomService(@Named("meow.api.service.factory") ServiceFactory factory) {
        return factory.create(RomService.class);
    }

    @Provides @Singleton
    public DisplayService provideDisplayService(@Named("meow.api.service.factory") ServiceFactory factory) {
        return factory.create(DisplayService.class);
    }

    @Provides @Singleton
    public NewTaskService provideNewTaskService(@Named("meow.api.service.factory") ServiceFactory factory) {
        return factory.create(NewTaskService.class);
    }

    @Provides @Singleton
    public CustomizationService provideCustomizationService(@Named("meow.api.service.factory") ServiceFactory factory) {
        return factory.create(CustomizationService.class);
    }

    @Provides @Singleton
    public ClockService provideClockService(@Named("meow.api.service.factory") ServiceFactory factory) {
        return factory.create(ClockService.class);
    }

    /**
     * TaskService and NewTaskService are separate interface types, so each has its own binding and
     * its own singleton instance.
     */
    @Provides @Singleton
    public TaskService provideTaskService(@Named("meow.api.service.factory") ServiceFactory factory) {
        return factory.create(TaskService.class);
    }

}
