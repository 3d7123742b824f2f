package com.zenlevik.meow;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenlevik.meow.common.Constant;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerActivityComponent;
import com.zenlevik.meow.plugin.PluginHelper;

import javax.inject.Inject;

/**
 * Entry for the music plugin: opens it with the signed-in user's token and device (the plugin
 * bean PluginHelper attaches), then closes. Without the plugin installed nothing opens.
 */
public class MozikAuthActivity extends Activity {

    @Inject
    PluginHelper pluginHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationComponent appComponent = ((AppApplication) getApplication()).getApplicationComponent();
        DaggerActivityComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
        pluginHelper.openPlugin(this, Constant.APP_PACKAGE_NAME_MOZIK);
        finish();
    }
}
