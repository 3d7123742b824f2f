/*
 * Body of updateLocation, carrying the location index that CustomizationBean uses.
 */
package com.zenlevik.api.account.customization;

public class UpdateLocationReq {
    private int location;

    public UpdateLocationReq(int location) {
        this.location = location;
    }
}
