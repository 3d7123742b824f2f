/*
 * Body of updateSex, carrying the sex option index that CustomizationBean uses.
 */
package com.zenlevik.api.account.customization;

public class UpdateSexReq {
    private int sex;

    public UpdateSexReq(int sex) {
        this.sex = sex;
    }
}
