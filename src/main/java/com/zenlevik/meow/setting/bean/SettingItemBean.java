/*
 * Pairs an AppModel with a store download state for a settings list entry. Equality and text both
 * come from the model alone, so two beans with different states still compare equal.
 */
package com.zenlevik.meow.setting.bean;

import com.zenlevik.meow.db.model.AppModel;
import com.zenlevik.meow.store.AppStoreHelper;

public class SettingItemBean {

    private AppModel appModel;
    /**
     * Stays NONE when the one-argument constructor is used.
     */
    private AppStoreHelper.DOWNLOAD_STATE state = AppStoreHelper.DOWNLOAD_STATE.NONE;

    public SettingItemBean(AppModel appModel) {
        setAppModel(appModel);
    }

    public SettingItemBean(AppModel appModel, AppStoreHelper.DOWNLOAD_STATE state) {
        this.appModel = appModel;
        this.state = state;
    }

    public AppModel getAppModel() {
        return appModel;
    }

    public void setAppModel(AppModel appModel) {
        this.appModel = appModel;
    }

    public AppStoreHelper.DOWNLOAD_STATE getState() {
        return state;
    }

    public void setState(AppStoreHelper.DOWNLOAD_STATE state) {
        this.state = state;
    }

    /**
     * Calls the other bean's model's equals method, passing this bean's model as the argument.
     */
    @Override public boolean equals(Object obj) {
        return obj != null && obj instanceof SettingItemBean
            && ((SettingItemBean) obj).getAppModel().equals(appModel);
    }

    @Override public String toString() {
        // The text form is just the wrapped model's package name.
        return appModel.packageName;
    }

}
