/*
 * Static helpers for the binding flow: check and enable Bluetooth, enable Wi-Fi, start a hotspot
 * connection with Connector, and launch the bind activities. Each method uses only its arguments
 * and system services, with no state kept between calls.
 */
package com.zenlevik.meow.bind;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.zenlevik.meow.bind.view.BindRootActivity;
import com.zenlevik.meow.bind.view.BindStartActivity;
import com.zenlevik.meow.common.utils.CommonUtils;
import com.wx.lib.Connector;

public final class BindUtils {
    private BindUtils() {

    }

    /**
     * 检查是否打开了蓝牙
     */
    public static boolean isBluetoothOn(){
        // getDefaultAdapter returns null on hardware without Bluetooth, which counts as off.
        BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        return mBtAdapter != null && mBtAdapter.isEnabled();
    }

    /**
     * 打开蓝牙
     */
    public static boolean openBluetooth(){
        BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        // Already on returns true at once. Otherwise the result is enable()'s, which reports only
        // that turning the adapter on has begun, not that it finished.
        return mBtAdapter.isEnabled() || mBtAdapter.enable();
    }

    public static boolean openWifi(Context context) {
        boolean isEnableWifi = true;
        int netWorkType = CommonUtils.getNetWorkType(context);
        // A network type of 1 from CommonUtils returns true without calling WifiManager.
        if (netWorkType == 1) {
            return true;
        }
        WifiManager mWifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (mWifiManager != null) {
            // The result is setWifiEnabled's return value. A missing WifiManager yields false, so
            // the initial true only survives through the early return.
            isEnableWifi = mWifiManager.setWifiEnabled(true);
        } else {
            isEnableWifi = false;
        }
        return isEnableWifi;
    }

    public static void connect(Context context, String ssid, String pwd) {
        Connector connector = new Connector(context);
        connector.connect(ssid, pwd, new Connector.Listener(){

            @Override
            public void onNotFountHotspot() {
                // 没有找到热点

            }

            @Override
            public void onFoundHotspot(ScanResult network) {
                // 找到热点


            }

            @Override
            public void onFoundAdHoc(ScanResult network) {

            }

            @Override
            public void onConnectResult(boolean success) {
                // 连接结果


            }
        });

    }

    /**
    * <p>开始配网操作</p>
    **/
    public static void startBind(Context context, boolean fromRemove, boolean fromStart) {
        // With fromStart true it opens BindStartActivity. Otherwise it opens BindRootActivity and
        // adds key_bind_new_device true. Both carry fromRemove under key_bind_device.
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start them.
        if(!fromStart) {
            Intent intent = new Intent(context, BindRootActivity.class);
            intent.putExtra("key_bind_device", fromRemove);
            intent.putExtra("key_bind_new_device", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, BindStartActivity.class);
            intent.putExtra("key_bind_device", fromRemove);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }
}
