/*
 * Reacts to a bound device being removed or added and drives the follow-up through InitialManager.
 * The constructor registers this object as InitialManager's listener, so the results of
 * getBindDevices come back here. onDeviceRemoved stores an action code. In the foreground it opens
 * DeviceChangedDialog, whose confirm callback reads that code to choose getBindDevices(true) or
 * getBindDevices(false). In the background it posts FinishHomeEvent and a notification instead. A
 * completed reload posts return-home events; an empty device list clears the operating device and
 * restarts binding.
 */
package com.zenlevik.meow.bind;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenlevik.meow.R;
import com.zenlevik.meow.common.InitialManager;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.CommonUtils;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.event.BackToHomeEvent;
import com.zenlevik.meow.event.DeviceChangeEvent;
import com.zenlevik.meow.event.FinishHomeEvent;
import com.zenlevik.meow.event.SkipBindEvent;
import com.zenlevik.meow.splash.SplashActivity;
import com.zenlevik.meow.widget.DeviceChangedDialog;

import javax.inject.Inject;

public class DeviceChangeHandler implements InitialManager.InitialListener, DeviceChangedDialog.ConformListener {

    private InitialManager initialManager;

    private Context context;

    private UserPreference userPreference;

    /**
     * Written by onDeviceRemoved and read later in onConform. Values other than 0 and 1 make
     * confirming do nothing.
     */
    private int action;

    private RxEventBus eventBus;

    @Inject
    public DeviceChangeHandler(Context context, InitialManager initialManager, PreferenceFactory preferenceFactory, RxEventBus eventBus) {
        this.context = context;
        this.initialManager = initialManager;
        this.eventBus = eventBus;
        userPreference = preferenceFactory.create(UserPreference.class);
        // Registering in the constructor means every handler built by the factory hooks itself to
        // the InitialManager it receives.
        initialManager.setListener(this);
    }

    public void onDeviceRemoved(int action, String deviceName) {
        this.action = action;
        if (CommonUtils.isAppRunningForeground(context)) {
            showAlert(deviceName);
        } else {
            eventBus.post(new FinishHomeEvent());
            showNotification(deviceName);
        }
    }

    public void onDeviceAdd() {
        // TextUtils.isEmpty also treats null as empty. With no operating device selected it calls
        // getBindDevices(true), otherwise getBindDevices(false).
        if (TextUtils.isEmpty(userPreference.getOperatingDeviceId())) {
            initialManager.getBindDevices(true);
        } else {
            initialManager.getBindDevices(false);
        }
    }

    private void showNotification(String deviceName) {
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Tapping the notification opens SplashActivity. Request code and flags are both 0.
        PendingIntent pi = PendingIntent.getActivity(context, 0,
                new Intent(context, SplashActivity.class), 0);
        Notification notif = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_default_avatar)
                .setTicker(deviceName + context.getString(R.string.device_deleted_notice))
                .setContentTitle(context.getString(R.string.common_notice))
                .setContentText(deviceName + context.getString(R.string.device_deleted_notice))
                .setContentIntent(pi).setNumber(1).getNotification();
        // FLAG_AUTO_CANCEL removes the notification once it is tapped.
        notif.flags |= Notification.FLAG_AUTO_CANCEL;
        // The fixed id 1 means a later removal notice replaces the previous one instead of
        // stacking.
        nm.notify(1, notif);
    }

    public void showAlert(String deviceName) {
        // The dialog is started by Intent and cannot receive this object directly, so it reaches
        // the handler through this static field. A later assignment replaces it.
        DeviceChangedDialog.conformListener = this;
        Intent intent2 = new Intent(context, DeviceChangedDialog.class);
        // NEW_TASK is required because context may not be an Activity.
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent2.putExtra("title", context.getString(R.string.common_notice));
        intent2.putExtra("content", deviceName + context
                .getString(R.string.device_deleted_notice));
        context.startActivity(intent2);
    }

    @Override
    public void onConform() {
        switch (action) {
            case 0:
                initialManager.getBindDevices(true);
                break;
            case 1:
                initialManager.getBindDevices(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onInitialComplete(boolean showDeviceGuide) {
        // The three events go out before the exit broadcast, so bus subscribers see them first.
        eventBus.post(new DeviceChangeEvent(false, false));
        eventBus.post(new SkipBindEvent());
        eventBus.post(new BackToHomeEvent());
        Intent intent = new Intent(
                "action.stockholm.plugin.exit");
        context.sendBroadcast(intent);
    }

    @Override
    public void onInitialFiled() {

    }

    @Override
    public void onHasNoDevice() {
        // Empty strings make a later onDeviceAdd take the empty-id branch and call
        // getBindDevices(true).
        userPreference.setOperatingDeviceName("");
        userPreference.setOperatingDeviceId("");
        // fromRemove true and fromStart true, so startBind opens BindStartActivity.
        BindUtils.startBind(context, true, true);
        eventBus.post(new FinishHomeEvent());
        Intent intent = new Intent(
                "action.stockholm.plugin.exit");
        context.sendBroadcast(intent);
    }
}
