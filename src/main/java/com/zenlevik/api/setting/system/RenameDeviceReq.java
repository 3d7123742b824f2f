/*
 * Body of SystemService.renameDevice, carrying the new device name.
 */
package com.zenlevik.api.setting.system;

public class RenameDeviceReq {
    private String name;

    public RenameDeviceReq(String name) {
        this.name = name;
    }
}
