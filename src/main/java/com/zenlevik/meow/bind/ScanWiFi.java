/*
 * Runs one Wi-Fi scan and reports the SSIDs it found to a Listener. The report comes from
 * whichever happens first: the system's scan-results broadcast or a 15-second timeout. init
 * registers the receiver, starts the scan and arms the timer, and both paths end in
 * handleScanResults. That method unregisters the receiver and keeps only networks that pass legal.
 * When CommonUtils reports network type 1, it swaps the connected SSID to index 0, then hands the
 * list to the listener. destroy tears down the timer and receiver for callers that leave early.
 */
package com.zenlevik.meow.bind;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import com.zenlevik.meow.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ScanWiFi {

    private static final String TAG = "MeowBind.ScanWiFi";

    private Context context;
    private WifiManager wifiManager;
    private Listener listener;
    private CountDownTimer countDownTimer;

    @Inject
    public ScanWiFi(Context context) {
        this.context = context;
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void init(Listener listener) {
        this.listener = listener;

        IntentFilter intentFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        context.registerReceiver(mReceiver, intentFilter);

        // The scan starts only after the receiver is registered, so a quick results broadcast is
        // not missed.
        wifiManager.startScan();

        // This is the fallback when no broadcast arrives. After 15000 ms, with ticks every 1000 ms
        // used only for logging, onFinish reads whatever results WifiManager already holds.
        countDownTimer =
                new CountDownTimer(15000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        Log.d(TAG, "onTick: " + millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        Log.d(TAG, "onFinish");
                        handleScanResults();
                    }
                };
        countDownTimer.start();
    }

    private BroadcastReceiver mReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                        // Cancelling first stops the timeout from reporting a second time for the
                        // same scan.
                        countDownTimer.cancel();
                        handleScanResults();
                    }
                }
            };

    /**
     * Reached from either the broadcast or the timeout. Unregistering first keeps a later
     * broadcast from reporting again. Null or empty results give the listener an empty list.
     */
    private void handleScanResults() {
        context.unregisterReceiver(mReceiver);
        List<ScanResult> scanResults = wifiManager.getScanResults();
        final List<String> ssids = new ArrayList<>();

        if (scanResults != null && !scanResults.isEmpty()) {
            Log.d(TAG, "scan results is not null.");
            for (ScanResult scanResult : scanResults) {
                if (legal(scanResult)) {
                    ssids.add(scanResult.SSID);
                }
            }

            String connectedWifiSSID = null;

            // For any other network type the SSID stays null, and sortFirst returns the list
            // unchanged.
            if (1 == CommonUtils.getNetWorkType(context)) {
                connectedWifiSSID = CommonUtils.getConnectedWifiSSID(context);
            }

            try {
                List<String> list = sortFirst(ssids, connectedWifiSSID);
                listener.onScanResult(list);
            } catch (Exception e) {
                e.printStackTrace();
                listener.onScanResult(ssids);
            }
        } else {
            listener.onScanResult(Collections.emptyList());
        }
    }

    // Moves the given SSID to the front of the list and drops empty entries.
    private List<String> sortFirst(List<String> list, String ssid) {
        // Does nothing when ssid is null or empty. A match is swapped with index 0 rather than
        // shifted, so [a, b, c] with ssid c becomes [c, b, a].
        if (list != null && !TextUtils.isEmpty(ssid)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(ssid) && i != 0) {
                    String temp = list.get(0);
                    list.set(i, temp);
                    list.set(0, ssid);
                }
            }

            for (String s : list) {
                if (TextUtils.isEmpty(s)) {
                    list.remove(s);
                }
            }
        }
        return list;
    }

    private boolean is24GHz(int frequency) {
        // Frequencies are in MHz and the range is 2400 through 2499, so 2412 passes and 2500 does
        // not.
        return frequency > 2399 && frequency < 2500;
    }

    @SuppressWarnings("unused")
    private boolean is5GHz(int frequency) {
        // Accepts 5000 through 5999 MHz.
        return frequency > 4999 && frequency < 6000;
    }

    private boolean legal(ScanResult scanResult) {
        // Rejects one fixed SSID, any network outside the 2.4 GHz range, and any empty SSID.
        return !(scanResult.SSID.equals("JUMMO")) && is24GHz(scanResult.frequency) && !TextUtils.isEmpty(scanResult.SSID);
    }

    /**
     * Can be called whether or not init ran or results arrived. The timer is null-checked, and the
     * unregister call, which throws once the receiver is gone, is wrapped in try.
     */
    public void destroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        try {
            context.unregisterReceiver(mReceiver);
        } catch (Exception e) {
            System.out.println("BindInputPresenter| unregister exception.");
        }
    }

    /**
     * Receives the filtered SSID list after each init.
     */
    public interface Listener {
        void onScanResult(List<String> ssids);
    }
}
