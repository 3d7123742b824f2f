/*
 * Handles broadcasts that plugins send back to the host, after injecting its fields through a new
 * receiver component. A config-sync action passes a media volume to ProfilePresenter. A
 * close-guide action records in ConfigPreference that the volume guide was shown, and
 * PluginHelper.openPlugin later reads that value.
 */
package com.zenlevik.meow.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.common.preference.ConfigPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerReceiverComponent;
import com.zenlevik.meow.profile.presenter.ProfilePresenter;

import javax.inject.Inject;

public class HostReceiver extends BroadcastReceiver {

    @Inject
    ProfilePresenter profilePresenter;
    @Inject
    PreferenceFactory preferenceFactory;

    @Override
    public void onReceive(Context context, Intent intent) {
        ApplicationComponent applicationComponent = ((AppApplication) context.getApplicationContext()).getApplicationComponent();
        DaggerReceiverComponent.builder().applicationComponent(applicationComponent).build().inject(this);
        String action = intent.getAction();
        // Actions other than these two are ignored.
        if (action.equals("action.stockholm.plugin.sync.system.config")) {
            // A missing volume extra yields 0.
            int mediaVolume = intent.getIntExtra("key_plugin_sync_system_config", 0);
            profilePresenter.updateMediaVolume(mediaVolume);
        } else if (action.equals("action.stockholm.plugin.CLOSE_VOLUME_GUIDE")) {
            ConfigPreference configPreference = preferenceFactory.create(ConfigPreference.class);
            // After this, openPlugin passes false as the guide flag to plugins.
            configPreference.hasShowVolumeGuide(true);
        }
    }

}
