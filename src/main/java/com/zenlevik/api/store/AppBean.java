/*
 * Holds one store app as getAppList returns it. The only setter changes downloadUrl, and get and
 * toString turn the bean into JSON and back with Gson.
 */
package com.zenlevik.api.store;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * A store app. Kept on the phone as the JSON that toString() gives and read back with get();
 * Serializable because it travels inside fragment arguments. apkSize is in bytes.
 */
public class AppBean implements Serializable {
    /**
     * Matches the long appId that AppStoreService takes in its paths.
     */
    private long id;
    private String packageName;
    private String name;
    private String iconUrl;
    private String posterUrl;
    private String description;
    private int downloads;
    private float star;
    private int versionCode;
    private String downloadUrl;
    private long apkSize;
    /**
     * Tells whether the app is installed on the device; it stays fixed after parsing because there
     * is no setter.
     */
    private boolean installed;

    public static AppBean get(String json) {
        // Unlike SystemSettingBean.get, nothing is caught here: malformed text throws
        // JsonSyntaxException, while null text gives null.
        return new Gson().fromJson(json, AppBean.class);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public long getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getDownloads() {
        return downloads;
    }

    public float getStar() {
        return star;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public long getApkSize() {
        return apkSize;
    }

    public boolean isInstalled() {
        return installed;
    }
}
