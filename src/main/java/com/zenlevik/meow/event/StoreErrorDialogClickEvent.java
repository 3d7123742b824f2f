/*
 * Reports a click on a store error dialog. It carries whether the confirm choice was taken, an int
 * type, and WifiBean and RetryBean payloads. The constructor stores all four without null checks,
 * and each stays individually mutable through its setter, so one event can be adjusted after
 * creation.
 */
package com.zenlevik.meow.event;

import com.zenlevik.meow.store.model.RetryBean;
import com.zenlevik.meow.store.model.WifiBean;

public class StoreErrorDialogClickEvent {

    private boolean confirm;
    private int type;
    private WifiBean wifiBean;
    private RetryBean retryBean;

    public StoreErrorDialogClickEvent(boolean confirm, int type, WifiBean wifiBean, RetryBean retryBean) {
        this.confirm = confirm;
        this.type = type;
        this.wifiBean = wifiBean;
        this.retryBean = retryBean;
    }

    public boolean isConfirm() {
        return confirm;
    }

    public void setConfirm(boolean confirm) {
        this.confirm = confirm;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public WifiBean getWifiBean() {
        return wifiBean;
    }

    public void setWifiBean(WifiBean wifiBean) {
        this.wifiBean = wifiBean;
    }

    public RetryBean getRetryBean() {
        return retryBean;
    }

    public void setRetryBean(RetryBean retryBean) {
        this.retryBean = retryBean;
    }
}
