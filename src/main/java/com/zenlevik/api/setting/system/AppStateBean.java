/*
 * One app's entry in SortVisibilityReq, giving its package name, its place in the order and
 * whether it is hidden; it has setters only.
 */
package com.zenlevik.api.setting.system;

public class AppStateBean {
    private String packageName;
    private int orderNumber;
    private boolean hidden;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
