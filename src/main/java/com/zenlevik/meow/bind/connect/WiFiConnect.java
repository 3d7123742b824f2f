/*
 * Builds a WifiConfiguration for one scanned network and hands it to the system WifiManager, which
 * does the actual joining. connect first deletes saved entries with the same quoted SSID, then
 * picks open, WEP or WPA-PSK settings, adds the config and enables it while disabling the other
 * saved networks.
 */
package com.zenlevik.meow.bind.connect;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.zenlevik.meow.common.StockholmLogger;

import java.util.List;

import javax.inject.Inject;

/**
 * Joins a scanned Wi-Fi network through WifiManager.
 */
public class WiFiConnect {

    private static final String TAG = "MeowBind.WiFiConnect";

    private WifiManager wifiManager;

    @Inject
    public WiFiConnect(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Adds the network (open when password is empty, else WEP or WPA by its capabilities),
     * replacing a saved one of the same name, and switches to it. Returns whether the switch was
     * accepted; the join itself completes afterwards.
     */
    public boolean connect(ScanResult scanResult, String password) {
        // WifiManager stores SSIDs in double quotes, so a scanned Home becomes "Home", which is
        // the form both compared below and saved.
        String ssid = "\"" + scanResult.SSID + "\"";

        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        // The saved list can be null, and the removal loop is skipped then.
        if (configuredNetworks != null) {
            for (WifiConfiguration configured : configuredNetworks) {
                if (ssid.equals(configured.SSID)) {
                    wifiManager.removeNetwork(configured.networkId);
                }
            }
        }

        WifiConfiguration config = new WifiConfiguration();
        config.SSID = ssid;
        // A null capability string counts as empty, which sends a non-empty password to the
        // WPA-PSK branch.
        String capabilities = scanResult.capabilities == null ? "" : scanResult.capabilities;
        if (TextUtils.isEmpty(password)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (capabilities.contains("WEP")) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            // The quoted password is taken as an ASCII key in slot 0, which is also the slot used
            // for sending.
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.preSharedKey = "\"" + password + "\"";
        }

        int networkId = wifiManager.addNetwork(config);
        StockholmLogger.d(TAG, "add network " + ssid + ": " + networkId);
        // -1 means the system refused the configuration, and nothing is enabled then.
        if (networkId == -1) {
            return false;
        }
        // Passing true disables every other saved network so the system joins this one. The
        // reconnect result is ignored, and only enableNetwork's answer is returned.
        boolean enabled = wifiManager.enableNetwork(networkId, true);
        wifiManager.reconnect();
        return enabled;
    }
}
