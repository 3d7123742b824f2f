/*
 * Handles JPush broadcasts in four ways. It stores the registration id as the user's push token
 * and forwards pass-through messages to PushMessageService. When the user taps a notification it
 * reopens HomeActivity. For received notifications and connection changes it only writes a log
 * line. Its two fields are injected at the start of every onReceive call, before any branch uses
 * them.
 */
package com.zenlevik.meow.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerReceiverComponent;
import com.zenlevik.meow.event.FinishHomeEvent;
import com.zenlevik.meow.home.HomeActivity;

import javax.inject.Inject;

public class PushMessageReceiver extends BroadcastReceiver {
    private static final String TAG = "PushMessageReceiver";

    @Inject
    PreferenceFactory preferenceFactory;

    @Inject
    RxEventBus eventBus;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection is done inside onReceive because the platform creates the receiver itself.
        // preferenceFactory and eventBus stay null until this runs.
        ApplicationComponent appComponent = ((AppApplication) context.getApplicationContext()).getApplicationComponent();

        DaggerReceiverComponent.builder()
                               .applicationComponent(appComponent)
                               .build()
                               .inject(this);

        Bundle bundle = intent.getExtras();
        // Stores the registration id as the push token so it can be read later through
        // UserPreference.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            StockholmLogger.d(TAG, "接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
            UserPreference userPreference = preferenceFactory.create(UserPreference.class);
            userPreference.setPushToken(bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            StockholmLogger.d(TAG, "接收到透传消息");
            // Copies every extra into an explicit intent for PushMessageService, so the service
            // sees the same bundle JPush delivered.
            Intent service = new Intent(context, PushMessageService.class);
            service.putExtras(bundle);
            context.startService(service);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            StockholmLogger.d(TAG, "接受到推送下来的通知");
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            StockholmLogger.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Falls back to false when the extra is missing, so an intent without the flag is
            // logged as disconnected.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            StockholmLogger.w(TAG, intent.getAction() + " connected state change to " + connected);
        }
    }

    /**
     * Posts FinishHomeEvent before starting the new HomeActivity, so any current home screen that
     * listens for it can close first. The notification extras are passed on to the new activity.
     */
    private void openNotification(Context context, Bundle bundle){
        eventBus.post(new FinishHomeEvent());

        Intent mIntent = new Intent(context, HomeActivity.class);
        mIntent.putExtras(bundle);
        // A receiver Context is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }
}
