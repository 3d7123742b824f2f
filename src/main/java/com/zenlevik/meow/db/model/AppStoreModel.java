/*
 * Holds one app store entry for the `app_store` table: its app id, list position, package name,
 * state, and the app bean kept as text.
 */
package com.zenlevik.meow.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.zenlevik.meow.store.AppItemBean;
import com.zenlevik.meow.store.AppState;

public class AppStoreModel extends BaseModel {

    public int id;
    public long appId;
    public int position;
    public String packageName;
    public String appInfo;
    public AppState appState;

    public AppStoreModel() {}

    /**
     * appInfo is the bean's toString() output, and id stays 0 until an insert assigns it.
     */
    public AppStoreModel(AppItemBean appItemBean, int position) {
        this.appId = appItemBean.getAppBean().getId();
        this.position = position;
        this.packageName = appItemBean.getAppBean().getPackageName();
        this.appInfo = appItemBean.getAppBean().toString();
        this.appState = appItemBean.getAppState();
    }

}
