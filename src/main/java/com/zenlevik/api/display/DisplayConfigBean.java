/*
 * Filled by getDisplayConfig and sent back inside UpdateConfigReq, so one class serves both
 * directions.
 */
package com.zenlevik.api.display;

public class DisplayConfigBean {
    private boolean openAutoDisplay;

    public DisplayConfigBean(boolean openAutoDisplay) {
        this.openAutoDisplay = openAutoDisplay;
    }

    public boolean isOpenAutoDisplay() {
        return openAutoDisplay;
    }
}
