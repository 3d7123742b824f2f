/*
 * Body of updateAge, carrying the same age option index that CustomizationBean uses.
 */
package com.zenlevik.api.account.customization;

public class UpdateAgeReq {
    private int age;

    public UpdateAgeReq(int age) {
        this.age = age;
    }
}
