package com.zenlevik.meow.bind;

import com.google.gson.Gson;

/**
 * What the phone hands the device to bind it: the home Wi-Fi to join, the user's token and
 * whether to bind the device to the account (false only re-sends the Wi-Fi). Sent as JSON.
 */
public class BindInfo {

    private String ssid;
    private String password;
    private String accessToken;
    private boolean bindDevice;

    public BindInfo(String ssid, String password, String accessToken, boolean bindDevice) {
        this.ssid = ssid;
        this.password = password;
        this.accessToken = accessToken;
        this.bindDevice = bindDevice;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isBindDevice() {
        return bindDevice;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
