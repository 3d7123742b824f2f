/*
 * The read-only answer of SystemService.checkUpdate, which sends the phone's versionCode as a
 * query; the fields have getters only and are filled from the response.
 */
package com.zenlevik.api.setting.system;

/**
 * The newest release of this phone app.
 */
public class MobileUpdateBean {
    private int versionCode;
    private String versionName;
    private String description;
    private String downloadUrl;
    private boolean forced;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isForced() {
        return forced;
    }
}
