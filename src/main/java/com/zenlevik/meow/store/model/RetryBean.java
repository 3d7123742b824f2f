package com.zenlevik.meow.store.model;

import java.io.Serializable;

/**
 * What the retry dialog needs: the app's name to show, its package to act on, and whether the
 * install on the device failed (true) or the plugin download failed (false).
 */
public class RetryBean implements Serializable {

    private String appName;
    private String packageName;
    private boolean appInstallFail;

    public RetryBean(String appName, String packageName, boolean appInstallFail) {
        this.appName = appName;
        this.packageName = packageName;
        this.appInstallFail = appInstallFail;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isAppInstallFail() {
        return appInstallFail;
    }
}
