/*
 * Body of updateChild, carrying the haveChildren index that CustomizationBean uses.
 */
package com.zenlevik.api.account.customization;

public class UpdateChildReq {
    private int haveChildren;

    public UpdateChildReq(int haveChildren) {
        this.haveChildren = haveChildren;
    }
}
