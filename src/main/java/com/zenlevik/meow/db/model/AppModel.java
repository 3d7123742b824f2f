/*
 * Holds one installed or listed app as a row of the `app` table, built from an AppsBean or loaded
 * by AppModel_Table. Equality and hashing use packageName only, so models that differ in id or
 * other fields still count as equal.
 */
package com.zenlevik.meow.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.zenlevik.api.setting.system.AppsBean;
import com.zenlevik.meow.common.utils.CommonUtils;

public class AppModel extends BaseModel {
    public int id;
    public String packageName;
    public String appName;
    public String icon;
    public String grayedIcon;
    public int versionCode;
    public boolean removable;
    public boolean isHidden;
    public int orderNumber;
    public String downloadUrl;
    public String apkSize;

    public AppModel() {

    }

    /**
     * Copies the bean's fields. id stays 0 until an insert assigns it, and apkSize is passed
     * through CommonUtils.convertApkSize.
     */
    public AppModel(AppsBean dataBean) {
        this.packageName = dataBean.getPackageName();
        this.appName = dataBean.getName();
        this.icon = dataBean.getIconUrl();
        this.grayedIcon = dataBean.getGrayedIconUrl();
        this.versionCode = dataBean.getVersionCode();
        this.removable = dataBean.isRemovable();
        this.downloadUrl = dataBean.getDownloadUrl();
        this.isHidden = dataBean.isHidden();
        this.orderNumber = dataBean.getOrderNumber();
        this.apkSize = CommonUtils.convertApkSize(dataBean.getApkSize());
    }

    @Override
    public boolean equals(Object obj) {
        // True when the other object is an AppModel with the same packageName, ignoring id and
        // every other field.
        return obj != null && obj instanceof AppModel && ((AppModel) obj).packageName.equals(this.packageName);
    }

    @Override
    public int hashCode() {
        // Follows equals, so equal models share a hash, and a null packageName hashes to 0.
        return packageName == null ? 0 : packageName.hashCode();
    }

}
