/*
 * Reports a device change with two flags: whether it was a rename, and whether no devices remain
 * afterwards. The constructor sets both flags through the setters, and both stay mutable
 * afterwards.
 */
package com.zenlevik.meow.event;

/**
 * Description: When a device is renamed or removed
 */

public class DeviceChangeEvent {
    private boolean isRename;
    private boolean hasNoDevices;

    public DeviceChangeEvent(boolean isRename, boolean hasNoDevices) {
        setRename(isRename);
        setHasNoDevices(hasNoDevices);
    }

    public void setHasNoDevices(boolean hasNoDevices) {
        this.hasNoDevices = hasNoDevices;
    }

    public boolean isHasNoDevices() {
        return hasNoDevices;
    }

    public boolean isRename() {
        return isRename;
    }

    public void setRename(boolean rename) {
        isRename = rename;
    }
}
