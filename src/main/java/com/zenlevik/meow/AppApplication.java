package com.zenlevik.meow;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import cn.jpush.android.api.JPushInterface;
import com.liulishuo.filedownloader.FileDownloader;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenlevik.meow.common.Constant;
import com.zenlevik.meow.db.repository.PluginRepository;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerApplicationComponent;
import com.zenlevik.meow.di.module.ApplicationModule;
import com.zenlevik.meow.network.NetworkChangeReceiver;
import com.zenlevik.meow.network.NetworkNotAvailableReceiver;

import javax.inject.Inject;

/**
 * Builds the application component every screen injects from and starts the libraries the app
 * relies on: the plugin host, the database, the downloader, the WeChat API and the network
 * receivers.
 */
public class AppApplication extends Application {

    /**
     * Registered with the WeChat app id in onCreate; used by the login and bind flows.
     */
    public static IWXAPI wxApi;

    @Inject
    PluginRepository pluginRepository;

    private ApplicationComponent applicationComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The plugin host engine, not the app's own plugin.PluginHelper.
        com.morgoo.droidplugin.PluginHelper.getInstance().applicationAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        com.morgoo.droidplugin.PluginHelper.getInstance().applicationOnCreate(getBaseContext());

        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        applicationComponent.inject(this);

        // The shipped plugin database is put in place before the database is first opened.
        pluginRepository.copyDB2Storage(this);
        FlowManager.init(new FlowConfig.Builder(this).build());
        FileDownloader.setup(this);
        JPushInterface.init(this);

        wxApi = WXAPIFactory.createWXAPI(this, Constant.WE_CHAT_APP_ID, true);
        wxApi.registerApp(Constant.WE_CHAT_APP_ID);

        // Registered here because neither broadcast reaches a receiver declared only in the
        // manifest on current Android versions.
        registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerReceiver(new NetworkNotAvailableReceiver(), new IntentFilter(Constant.ACTION_NO_NETWORK));
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
