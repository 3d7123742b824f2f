package com.zenlevik.meow.store;

import android.text.TextUtils;

import com.zenlevik.api.store.AppBean;

import java.io.Serializable;

/**
 * A store app together with its install state on the device. It is passed to the detail page as a
 * fragment argument, so it is Serializable.
 */
public class AppItemBean implements Serializable {

    private AppBean appBean;
    private AppState appState;

    /**
     * The state follows the server's installed flag.
     */
    public AppItemBean(AppBean appBean) {
        this(appBean, appBean.isInstalled());
    }

    public AppItemBean(AppBean appBean, boolean installed) {
        this.appBean = appBean;
        this.appState = installed ? AppState.INSTALLED : AppState.UNINSTALLED;
    }

    public AppBean getAppBean() {
        return appBean;
    }

    public AppState getAppState() {
        return appState;
    }

    public void setAppState(AppState appState) {
        this.appState = appState;
    }

    /**
     * Two items are the same app when id and package name match; the lists look rows up this way.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppItemBean)) {
            return false;
        }
        AppBean other = ((AppItemBean) o).appBean;
        return appBean.getId() == other.getId()
                && TextUtils.equals(appBean.getPackageName(), other.getPackageName());
    }

    @Override
    public int hashCode() {
        String packageName = appBean.getPackageName();
        return 31 * (int) (appBean.getId() ^ (appBean.getId() >>> 32))
                + (packageName == null ? 0 : packageName.hashCode());
    }
}
