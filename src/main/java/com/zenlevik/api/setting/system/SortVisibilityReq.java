/*
 * Body of SystemService.sortVisbilityApps, wrapping the AppStateBean list.
 */
package com.zenlevik.api.setting.system;

import java.util.List;

public class SortVisibilityReq {
    private List<AppStateBean> apps;

    public SortVisibilityReq(List<AppStateBean> apps) {
        this.apps = apps;
    }
}
