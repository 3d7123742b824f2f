package com.zenlevik.meow.event;

import com.zenlevik.api.store.AppBean;

/**
 * An app's install state changed on the device. order is the push order code (101 to 104); an
 * event built from an AppBean tells that an install of that app was requested and carries no
 * order.
 */
public class AppInstallEvent {

    private int order;
    private String packageName;
    private AppBean appBean;

    public AppInstallEvent(int order, String packageName) {
        this.order = order;
        this.packageName = packageName;
    }

    public AppInstallEvent(AppBean appBean) {
        this.appBean = appBean;
        this.packageName = appBean.getPackageName();
    }

    public int getOrder() {
        return order;
    }

    public String getPackageName() {
        return packageName;
    }

    public AppBean getAppBean() {
        return appBean;
    }
}
