package com.zenlevik.meow.api;

/**
 * The API base URL the services are built on.
 */
public class BaseUrl {
    private final String url;

    public BaseUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
