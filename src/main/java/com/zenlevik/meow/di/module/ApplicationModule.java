/*
 * Supplies application-scoped objects to Dagger from the Application passed in: the Context, a
 * WeakHandler, an upload manager, an UpdateHelper and a DefConfig. Each provider is a singleton,
 * so the component builds it once and shares it.
 */
package com.zenlevik.meow.di.module;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.zenlevik.meow.R;
import com.zenlevik.meow.common.WeakHandler;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.common.utils.UpdateHelper;
import com.zenlevik.meow.setting.task.DefConfig;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Application-wide objects built from the application itself.
 */
@Module
public class ApplicationModule {

    private final Application application;

    /**
     * The module keeps the Application itself, so the Context it provides is the application
     * context and not an activity.
     */
    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides @Singleton
    public Context provideApplicationContext() {
        return application;
    }

    @Provides @Singleton
    public WeakHandler provideWeakHandler() {
        return new WeakHandler();
    }

    /**
     * Avatar uploads go to a fixed host, the one of the api_server setting, over plain http.
     */
    @Provides @Singleton
    public UploadManager provideUploadManager() {
        String host = Uri.parse(application.getString(R.string.api_server)).getAuthority();
        // The zone lists that single host, and https is switched off explicitly.
        return new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{host}))
                .useHttps(false)
                .build());
    }

    @Provides @Singleton
    public UpdateHelper provideUpdateHelper(Context context, PreferenceFactory preferenceFactory) {
        return new UpdateHelper(context, preferenceFactory);
    }

    @Provides @Singleton
    public DefConfig provideDefConfig() {
        return new DefConfig();
    }
}
