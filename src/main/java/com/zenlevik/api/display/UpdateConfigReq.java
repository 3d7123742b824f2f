/*
 * Body of updateDisplayConfig, nesting the DisplayConfigBean under config.
 */
package com.zenlevik.api.display;

public class UpdateConfigReq {
    private DisplayConfigBean config;

    public UpdateConfigReq(DisplayConfigBean config) {
        this.config = config;
    }
}
