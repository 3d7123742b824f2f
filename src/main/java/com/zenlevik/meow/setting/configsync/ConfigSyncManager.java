/*
 * Routes configuration sync requests by package. For the launcher package it fetches the system
 * config from SystemService and caches it in AppConfigPreference. For any other package it sends a
 * broadcast that carries the package name. Clock alarm sync is also a broadcast, aimed at the
 * clock package.
 */
package com.zenlevik.meow.setting.configsync;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.meow.common.preference.AppConfigPreference;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfigSyncManager {
  private static final String TAG = "ConfigSyncManager";
  private Context context;
  private SystemService systemService;
  private PreferenceFactory preferenceFactory;
  private AppConfigPreference appConfigPreference;

  @Inject public ConfigSyncManager(Context context, SystemService systemService,
      PreferenceFactory preferenceFactory) {
    this.context = context;
    this.systemService = systemService;
    this.preferenceFactory = preferenceFactory;
    // Created once here, while the user preference is created on each sync call, so the access
    // token is read fresh every time.
    appConfigPreference = preferenceFactory.create(AppConfigPreference.class);
  }

  public void syncAppConfig(String packageName) {
    UserPreference userPreference = preferenceFactory.create(UserPreference.class);
    // Nothing happens without a logged-in token, or when the package name is empty.
    if (TextUtils.isEmpty(userPreference.getUserAccessToken()) || TextUtils.isEmpty(packageName)) {
      return;
    }
    if (packageName.equals("com.zenlevik.launcher")) {
      getSystemConfig();
      return;
    }
    final Intent intent = new Intent("action.stockholm.plugin.sync.config");
    intent.putExtra("key_package_name", packageName);
    context.sendBroadcast(intent);
  }

  /**
   * The request runs on the io scheduler and the result is stored on the main thread. A response
   * that is not successful leaves the cached config unchanged, and errors are only printed.
   */
  private void getSystemConfig() {
    systemService.getSystemConfig()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(resp -> {
          if (resp.isSuccessful()) {
            appConfigPreference.setSystemConfig(resp.body().getData().toString());
          }
        }, Throwable::printStackTrace);
  }

  public void syncClockAlarms() {
    final Intent intent = new Intent("action.stockholm.plugin.sync.alarm");
    intent.putExtra("key_package_name", "com.zenlevik.clock");
    context.sendBroadcast(intent);
  }
}
