/*
 * Connectivity tests built on CommonUtils: general availability through the shared active
 * NetworkInfo, and whether the phone's Wi-Fi is the bind hotspot.
 */
package com.zenlevik.meow.common.utils;

import android.content.Context;
import android.net.NetworkInfo;

import com.zenlevik.meow.bind.BindConstant;

/**
 * Network state checks.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = CommonUtils.getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * True while the phone is on the device's own hotspot.
     */
    public static boolean isConnectAP(Context context) {
        // Needs a Wi-Fi connection whose unquoted SSID equals BindConstant.DEFAULT_SSID, and a
        // null SSID fails.
        return CommonUtils.isWifiConnected(context)
                && BindConstant.DEFAULT_SSID.equals(CommonUtils.getConnectedWifiSSID(context));
    }
}
