/*
 * Request body carrying one package name, fixed at construction.
 */
package com.zenlevik.api.store;

public class StoreOperateAppReq {
    private String packageName;

    public StoreOperateAppReq(String packageName) {
        this.packageName = packageName;
    }
}
