/*
 * Body of SystemService.switchDevice, holding the uuid of the device to operate.
 */
package com.zenlevik.api.setting.system;

public class SwitchDeviceReq {
    private String uuid;

    public SwitchDeviceReq(String uuid) {
        this.uuid = uuid;
    }
}
