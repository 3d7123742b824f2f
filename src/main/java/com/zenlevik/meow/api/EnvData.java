/*
 * Holds one API URL string; it is set in the constructor and only read afterwards.
 */
package com.zenlevik.meow.api;

public class EnvData {
    private String apiUrl;

    public EnvData(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getApiUrl() {
        return apiUrl;
    }
}
