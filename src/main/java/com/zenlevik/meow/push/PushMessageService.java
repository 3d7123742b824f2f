package com.zenlevik.meow.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.JPushInterface;

import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerServiceComponent;

import javax.inject.Inject;

/**
 * Handles the pass-through messages PushMessageReceiver hands on: the JPush extras of each one
 * arrive in the start intent, and their custom fields go to PushServicePresenter on the main
 * thread.
 */
public class PushMessageService extends Service {
    private static final String TAG = "PushMessageService";

    @Inject
    PushServicePresenter presenter;

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationComponent component = ((AppApplication) getApplication()).getApplicationComponent();
        DaggerServiceComponent.builder()
                .applicationComponent(component)
                .build()
                .inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent means the system restarted the service; there is no message then.
        if (intent != null) {
            String extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            StockholmLogger.d(TAG, "push message: " + extra);
            presenter.handlePushMessage(extra);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
