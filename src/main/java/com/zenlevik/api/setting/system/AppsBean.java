/*
 * Holds one app as SystemService.getInstalledApps lists it. Every field is set once in the
 * constructor and only read afterwards, so a new order or visibility is sent through an
 * AppStateBean rather than by changing this object.
 */
package com.zenlevik.api.setting.system;

/**
 * An app installed on the device, with its place and visibility on the device's home screen.
 */
public class AppsBean {
    private String packageName;
    private String name;
    private String iconUrl;
    private String grayedIconUrl;
    private int versionCode;
    private boolean removable;
    private String downloadUrl;
    private boolean hidden;
    private int orderNumber;
    private long apkSize;

    /**
     * The ten arguments are positional and several share a type, such as the two adjacent icon URL
     * strings, or removable and hidden. A swapped pair still compiles, so call sites must keep
     * this exact order.
     */
    public AppsBean(String packageName, String name, String iconUrl, String grayedIconUrl,
                    int versionCode, boolean removable, String downloadUrl, boolean hidden,
                    int orderNumber, long apkSize) {
        this.packageName = packageName;
        this.name = name;
        this.iconUrl = iconUrl;
        this.grayedIconUrl = grayedIconUrl;
        this.versionCode = versionCode;
        this.removable = removable;
        this.downloadUrl = downloadUrl;
        this.hidden = hidden;
        this.orderNumber = orderNumber;
        this.apkSize = apkSize;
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

    public String getGrayedIconUrl() {
        return grayedIconUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isRemovable() {
        return removable;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isHidden() {
        return hidden;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public long getApkSize() {
        return apkSize;
    }
}
