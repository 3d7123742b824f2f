/*
 * Holds the options for one download: whether to fetch the plugin again, whether to install it
 * automatically, whether to update the plugin, and the package it concerns. Every field can be
 * changed after construction through its setter, so the object is mutable.
 */
package com.zenlevik.meow.store.model;

public class DownloadInfo {
    // download the plugin again
    private boolean reDownloadPlugin;
    // auto to install app
    private boolean autoInstall;
    /**
     * 标识是是否更新plugin，如果是true就更新
     */
    private boolean updatePlugin;
    private String packageName;

    /**
     * Arguments map in order to reDownloadPlugin, autoInstall, updatePlugin and packageName. The
     * three booleans share a type, so swapping two of them still compiles.
     */
    public DownloadInfo(boolean isReDownload, boolean autoInstall, boolean isUpdate, String pkgName) {
        this.reDownloadPlugin = isReDownload;
        this.autoInstall = autoInstall;
        this.updatePlugin = isUpdate;
        this.packageName = pkgName;
    }

    public boolean isReDownloadPlugin() {
        return reDownloadPlugin;
    }

    public void setReDownloadPlugin(boolean reDownloadPlugin) {
        this.reDownloadPlugin = reDownloadPlugin;
    }

    public boolean isAutoInstall() {
        return autoInstall;
    }

    public void setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
    }

    public boolean isUpdatePlugin() {
        return updatePlugin;
    }

    public void setUpdatePlugin(boolean updatePlugin) {
        this.updatePlugin = updatePlugin;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        // Builds a one-line description for logging; a null packageName prints as the text null.
        return "reDownloadPlugin: " + reDownloadPlugin + ", autoInstall: " + autoInstall + ", updatePlugin: " + updatePlugin + ", packageName: " + packageName;
    }
}
