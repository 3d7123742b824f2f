/*
 * Finds the device's Wi-Fi hotspot by scanning and connects to it through WiFiConnect.
 * scanMeowHotspot registers a receiver and starts a scan. The receiver counts results whose SSID
 * equals BindConstant.DEVICES_NAME and reports one outcome through the Listener. setListener must
 * be called before scan results arrive, since every branch calls listener directly. The receiver
 * unregisters itself on each normal outcome, so each scan needs a new scanMeowHotspot call.
 */
package com.zenlevik.meow.bind;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.zenlevik.meow.bind.connect.WiFiConnect;
import com.zenlevik.meow.common.StockholmLogger;

import java.util.List;

import javax.inject.Inject;

public class NetworkManager {

    private static final String TAG = "MeowBind.NetworkManager";

    private Context context;

    private WifiManager wifiManager;

    private WiFiConnect wiFiConnect;

    private Listener listener;

    /**
     * Bound to the main looper so the connect result, produced on a background thread after the
     * wait, reaches the listener on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private int retryCount = 0;

    @Inject
    public NetworkManager(Context context, WiFiConnect wiFiConnect){
        this.context = context;
        this.wiFiConnect = wiFiConnect;
        wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
    }

    public void scanMeowHotspot() {
        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // Registering before startScan ensures the results broadcast is not missed.
        context.registerReceiver(scanReceiver, filter);
        wifiManager.startScan();
    }

    private BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // The count is reset on each broadcast. The catch block reports whatever count had
            // been reached when the exception occurred.
            int apFindCount = 0;
            try {
                if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                    List<ScanResult> networks = wifiManager.getScanResults();
                    ScanResult targetScanResult = null;
                    for (ScanResult scanResult : networks) {
                        StockholmLogger.d(TAG, "wifi:" + scanResult.SSID);
                        // Exact, case-sensitive SSID match.
                        if (scanResult.SSID.equals(BindConstant.DEVICES_NAME)) {
                            apFindCount++;
                            // Keeps the last matching result. It is used only when exactly one
                            // match exists.
                            targetScanResult = scanResult;
                        }
                    }
                    StockholmLogger.d(TAG, "find ap count:" + apFindCount);
                    // With one match it connects, waits 5000 ms on success, then reports. The
                    // wait runs on its own thread and the report is posted back to the main
                    // thread. With several it reports failure without trying, since the target is
                    // ambiguous. With none it reports a scan failure with count 0.
                    if (apFindCount == 1) {
                        context.unregisterReceiver(scanReceiver);
                        // The connect call runs synchronously inside onReceive. Its boolean result
                        // decides both the wait and the reported value.
                        boolean isConnected = wiFiConnect.connect(targetScanResult, null);
                        new Thread(() -> {
                            if(isConnected) {
                                sleep(5000);
                            }
                            mainHandler.post(() -> listener.onConnectMeowHotspot(isConnected));
                        }).start();
                    } else if (apFindCount > 1) {
                        context.unregisterReceiver(scanReceiver);
                        listener.onConnectMeowHotspot(false);
                    } else {
                        context.unregisterReceiver(scanReceiver);
                        listener.onScanMeowHotspotFail(apFindCount);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                StockholmLogger.e(TAG, "exception", e);
                listener.onScanMeowHotspotFail(apFindCount);

            }

        }
    };

    /**
     * An interrupt ends the wait early and is only logged, so the report still follows.
     */
    private void sleep(int timeout) {
        try {
            Thread.sleep(timeout);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onConnectMeowHotspot(boolean res);

        void onScanMeowHotspotFail(int count);

    }
}
