// Stand-in for com.wx.lib.Connector (not served here): only the members this app calls.
package com.wx.lib;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Joins a Wi-Fi network by name through the platform WifiManager: looks the name up in the latest
 * scan results, adds a configuration with the password fitting the network's security, enables
 * it and reconnects. The listener hears each step on the calling thread.
 */
public class Connector {

    public interface Listener {

        /** No network with the name is in the scan results; nothing more happens. */
        void onNotFountHotspot();

        /** The network was found and is an access point. */
        void onFoundHotspot(ScanResult network);

        /** The network was found and is an ad-hoc (IBSS) network. */
        void onFoundAdHoc(ScanResult network);

        /** Whether the network was added and enabled for connecting. */
        void onConnectResult(boolean success);
    }

    private final WifiManager wifiManager;

    public Connector(Context context) {
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void connect(String ssid, String pwd, Listener listener) {
        ScanResult network = findNetwork(ssid);
        if (network == null) {
            listener.onNotFountHotspot();
            return;
        }
        if (network.capabilities != null && network.capabilities.contains("IBSS")) {
            listener.onFoundAdHoc(network);
        } else {
            listener.onFoundHotspot(network);
        }
        int networkId = wifiManager.addNetwork(createConfiguration(network, pwd));
        boolean success = networkId != -1
                && wifiManager.enableNetwork(networkId, true)
                && wifiManager.reconnect();
        listener.onConnectResult(success);
    }

    private ScanResult findNetwork(String ssid) {
        List<ScanResult> results = wifiManager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                if (ssid != null && ssid.equals(result.SSID)) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * WPA/WPA2 networks take the password as a pre-shared key, WEP networks as key 0, open
     * networks none.
     */
    private static WifiConfiguration createConfiguration(ScanResult network, String pwd) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + network.SSID + "\"";
        String capabilities = network.capabilities != null ? network.capabilities : "";
        if (capabilities.contains("WPA") || capabilities.contains("RSN") || capabilities.contains("PSK")) {
            config.preSharedKey = "\"" + pwd + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else if (capabilities.contains("WEP")) {
            config.wepKeys[0] = "\"" + pwd + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }
}
