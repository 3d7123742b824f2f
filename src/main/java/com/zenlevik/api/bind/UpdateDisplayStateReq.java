/*
 * Body of BindService.enableAutoDisplay, carrying the wanted on or off state.
 */
package com.zenlevik.api.bind;

public class UpdateDisplayStateReq {
    private boolean enableAutoDisplay;

    public UpdateDisplayStateReq(boolean enableAutoDisplay) {
        this.enableAutoDisplay = enableAutoDisplay;
    }
}
