/*
 * Featured-page banner; Gson fills its one field, the image URL.
 */
package com.zenlevik.api.store;

public class BannerBean {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
