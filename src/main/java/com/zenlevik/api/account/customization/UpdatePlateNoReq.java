/*
 * Body of updatePlateNo, carrying the tailPlateNumber index that CustomizationBean uses.
 */
package com.zenlevik.api.account.customization;

public class UpdatePlateNoReq {
    private int tailPlateNumber;

    public UpdatePlateNoReq(int tailPlateNumber) {
        this.tailPlateNumber = tailPlateNumber;
    }
}
