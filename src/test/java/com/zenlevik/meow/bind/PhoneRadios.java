package com.zenlevik.meow.bind;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.bind.view.BindRootActivity;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.stub.DeviceServer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's radios for the bind runs, on Robolectric's: the permissions the user grants, the
 * Wi-Fi networks in reach (the device's open hotspot "JUMMO" and the home network), the network
 * the phone is on, Bluetooth, and the setting that points the hotspot socket at the device stand-in.
 * Tests using it declare {@code @Config(shadows = PhoneRadios.Wifi.class)}.
 */
public final class PhoneRadios {

    public static final String HOTSPOT = "JUMMO";

    private PhoneRadios() {
    }

    /**
     * The phone on its home Wi-Fi with the device's hotspot in reach, the permissions granted, and
     * the hotspot socket pointed at the device stand-in.
     */
    public static void setUp(String homeSsid, DeviceServer device, boolean bluetoothOn) {
        Application app = AppRun.app();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        List<ScanResult> scan = new ArrayList<>();
        scan.add(ShadowScanResult.newInstance(homeSsid, "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -45, 2437));
        scan.add(ShadowScanResult.newInstance(HOTSPOT, "02:00:00:00:00:02", "[ESS]", -40, 2462));
        shadowOf(wifi()).setScanResults(scan);
        join(homeSsid);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
        BindPreference bind = new PreferenceFactory(app).create(BindPreference.class);
        bind.setDeviceHost("127.0.0.1");
        bind.setDevicePort(device.hotspotPort());
    }

    /** The phone is now on this Wi-Fi network. */
    public static void join(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi()).setConnectionInfo(info);
        ConnectivityManager connectivity = (ConnectivityManager) AppRun.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    public static String connectedSsid() {
        return wifi().getConnectionInfo().getSSID().replace("\"", "");
    }

    /** The Bluetooth radio, switched on by the app, reports that it is on. */
    public static void bluetoothTurnedOn() {
        AppRun.app().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        ShadowLooper.idleMainLooper();
    }

    /** The Bluetooth radio reports the devices it found and ends the discovery. */
    public static void discoveryFinds(BluetoothDevice... devices) {
        for (BluetoothDevice device : devices) {
            AppRun.app().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        }
        AppRun.app().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
    }

    /** The device as the phone's Bluetooth sees it. */
    public static BluetoothDevice bluetoothDevice(String address) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(HOTSPOT + " " + address);
        return device;
    }

    /**
     * The device stand-in takes the far end of the app's open Bluetooth link. Robolectric keeps no
     * reference to the socket it gave the app's helper, so it is read from the helper's field; its
     * shadow holds the pipes of the device's end.
     */
    public static void linkToDevice(BindRootActivity activity, DeviceServer device) throws ReflectiveOperationException {
        Field helperField = BindRootActivity.class.getDeclaredField("bluetoothHelper");
        helperField.setAccessible(true);
        Object helper = helperField.get(activity);
        Field socketField = helper.getClass().getDeclaredField("socket");
        socketField.setAccessible(true);
        BluetoothSocket socket = (BluetoothSocket) socketField.get(helper);
        device.serveSerial(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
    }

    static WifiManager wifi() {
        return (WifiManager) AppRun.app().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The phone's Wi-Fi: enabling a network to connect to joins it, as the phone does.
     */
    @Implements(WifiManager.class)
    public static class Wifi extends ShadowWifiManager {
        @Implementation
        @Override
        protected boolean enableNetwork(int netId, boolean attemptConnect) {
            boolean enabled = super.enableNetwork(netId, attemptConnect);
            WifiConfiguration config = getWifiConfiguration(netId);
            if (enabled && attemptConnect && config != null) {
                join(config.SSID.replace("\"", ""));
            }
            return enabled;
        }
    }
}
