/*
 * Body of updateCustomization, wrapping the whole CustomizationBean under customization.
 */
package com.zenlevik.api.account.customization;

public class UpdateCustomizationReq {
    private CustomizationBean customization;

    public UpdateCustomizationReq(CustomizationBean customization) {
        this.customization = customization;
    }
}
