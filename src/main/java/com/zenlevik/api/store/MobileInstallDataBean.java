package com.zenlevik.api.store;

/**
 * Where the APK of an app the device was asked to install can be downloaded.
 */
public class MobileInstallDataBean {
    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
