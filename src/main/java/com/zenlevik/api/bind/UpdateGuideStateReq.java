package com.zenlevik.api.bind;

/**
 * guide false: the device guide no longer needs to be shown.
 */
public class UpdateGuideStateReq {
    private boolean guide;

    public UpdateGuideStateReq(boolean guide) {
        this.guide = guide;
    }
}
