/*
 * Runs the app's initial setup when a connectivity broadcast shows a connected network. Each
 * onReceive injects its fields, reads the active network and the binding flag from BindPreference,
 * and calls InitialManager.init only when both checks pass.
 */
package com.zenlevik.meow.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.bind.BindPreference;
import com.zenlevik.meow.common.InitialManager;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerReceiverComponent;

import javax.inject.Inject;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Inject
    InitialManager initialManager;
    @Inject
    PreferenceFactory preferenceFactory;

    @Override
    public void onReceive(Context context, Intent intent) {
        ApplicationComponent applicationComponent = ((AppApplication) context.getApplicationContext()).getApplicationComponent();
        // The system creates the receiver, so its fields are injected here on every broadcast
        // through a new receiver component built on the application component.
        DaggerReceiverComponent.builder().applicationComponent(applicationComponent).build().inject(this);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        BindPreference bindPreference = preferenceFactory.create(BindPreference.class);
        boolean isBinding = bindPreference.isBinding();
        // A null NetworkInfo means there is no active network, and while binding is in progress
        // init is skipped.
        if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED && !isBinding) {
            initialManager.init();
        }
    }

}
