/*
 * Pairs an AppBean with a flag saying whether its install should be retried. Serializing it also
 * serializes the held AppBean, which must then be Serializable itself unless it is null.
 */
package com.zenlevik.meow.store.model;

import com.zenlevik.api.store.AppBean;

import java.io.Serializable;

public class WifiBean implements Serializable{

    private boolean retryInstall;
    private AppBean appBean;

    public WifiBean(boolean retry, AppBean bean) {
        retryInstall = retry;
        appBean = bean;
    }

    public boolean isRetryInstall() {
        return retryInstall;
    }

    public void setRetryInstall(boolean retryInstall) {
        this.retryInstall = retryInstall;
    }

    public AppBean getAppBean() {
        return appBean;
    }

    public void setAppBean(AppBean appBean) {
        this.appBean = appBean;
    }
}
