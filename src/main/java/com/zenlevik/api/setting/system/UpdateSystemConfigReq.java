/*
 * Body of SystemService.updateSystemConfig, wrapping the whole config.
 */
package com.zenlevik.api.setting.system;

public class UpdateSystemConfigReq {
    private SystemSettingBean config;

    public UpdateSystemConfigReq(SystemSettingBean config) {
        this.config = config;
    }
}
