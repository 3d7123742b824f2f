/*
 * Declares the singleton root Dagger component built from ApplicationModule. Its no-argument
 * provision methods are the only bindings that dependent components such as ActivityComponent can
 * see. DaggerActivityComponent wraps each method it needs in a provider that calls the method and
 * rejects a null result. A type that ApplicationModule provides but that is not listed here cannot
 * be injected at the activity or fragment level. inject(AppApplication) fills the fields of the
 * application object itself.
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
import com.zenlevik.meow.common.WeakHandler;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.rxjava.SingletonRxServiceExecutor;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.common.utils.UpdateHelper;
import com.zenlevik.meow.di.module.ApplicationModule;
import com.zenlevik.meow.plugin.PluginHelper;
import com.zenlevik.meow.setting.task.DefConfig;
import com.zenlevik.meow.store.AppStoreHelper;

import dagger.Component;

import javax.inject.Singleton;

/**
 * An interface for Application level crossing almost every levels we need through out the whole application
 *
 */
@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {

    Context context();

    RxEventBus rxEventBus();

    WeakHandler weakHandler();

    UpdateHelper updateHelper();

    PluginHelper pluginHelper();

    PreferenceFactory preferenceFactory();

    UploadManager uploadManager();

    BindService bindService();

    RomService romService();

    AppStoreHelper appStoreHelper();

    PushService pushService();

    // Dependent components find these methods by return type, so NewTaskService here and
    // TaskService from taskService are separate bindings even though the method names are alike.
    NewTaskService taskSrevice();

    AppStoreService appStoreService();

    AccountService accountService();

    SettingService settingService();

    DefConfig defConfig();

    HeartbeatService heartbeatService();

    DisplayService displayService();

    SystemService systemService();

    CustomizationService customizationService();

    ClockService clockService();

    TaskService taskService();

    FeedbackService feedbackService();

    // Callers must use the method names exactly as spelled here, for example
    // singletonRxServiceExcutor and taskSrevice.
    SingletonRxServiceExecutor singletonRxServiceExcutor();

    void inject(AppApplication appApplication);

}
