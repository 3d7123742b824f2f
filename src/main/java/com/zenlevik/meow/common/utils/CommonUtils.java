/*
 * Static, stateless helpers for input validation, connectivity, device identity, unit conversion
 * and the soft keyboard. The availability and network-type checks read the active NetworkInfo from
 * ConnectivityManager through getActiveNetworkInfo, which NetworkUtils in the same package also
 * calls. The patterns are compiled once as constants and reused by the validators.
 */
package com.zenlevik.meow.common.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small helpers: input checks, network state, device id, sizes and the soft keyboard.
 */
public final class CommonUtils {

    /**
     * getNetWorkType results.
     */
    public static final int NETWORK_NONE = 0;
    /**
     * These are the values returned by getNetWorkType, and mobile covers every connected type
     * other than Wi-Fi.
     */
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    /**
     * Whole-string match: 13812345678 passes, 12812345678 fails on its second digit, and a
     * 12-digit number fails on length.
     */
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Quotes, statement separators, comment marks and backslashes.
     */
    private static final Pattern SQL_INJECT = Pattern.compile("['\";\\\\]|--|/\\*|\\*/");

    private CommonUtils() {
    }

    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits.
     */
    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && CHINA_PHONE.matcher(phone).matches();
    }

    /**
     * 6 to 20 characters, the same rule the register form applies.
     */
    public static boolean isPasswordLegal(String password) {
        // Length counts UTF-16 units, so a character outside the Basic Multilingual Plane counts
        // as two.
        return password != null && password.length() >= 6 && password.length() <= 20;
    }

    /**
     * True when the text holds characters that could break out of an SQL literal.
     */
    public static boolean checkSQLInject(String text) {
        // find() looks anywhere in the text, so "O'Brien" and "a--b" both return true, while null
        // returns false.
        return text != null && SQL_INJECT.matcher(text).find();
    }

    /**
     * The phone's IMEI, or the Android id where the IMEI cannot be read.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String deviceId = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            try {
                // Reading the id without phone-state permission throws SecurityException, which is
                // treated as no id.
                deviceId = telephonyManager.getDeviceId();
            } catch (SecurityException e) {
                deviceId = null;
            }
        }
        // A null or empty id falls back to ANDROID_ID, which can itself be null, so callers must
        // handle a null result.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * NETWORK_NONE, NETWORK_WIFI (1) or NETWORK_MOBILE.
     */
    public static int getNetWorkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than Wi-Fi, not only cellular, reports NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    /**
     * The SSID of the connected Wi-Fi without the surrounding quotes, or null when there is none.
     */
    public static String getConnectedWifiSSID(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return null;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null || wifiInfo.getSSID() == null) {
            return null;
        }
        String ssid = wifiInfo.getSSID();
        // getSSID quotes names it can read as UTF-8, so "Home" becomes Home, and an unquoted value
        // is returned unchanged. The length check keeps a lone quote character from reaching
        // substring(1, 0), which would throw.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        return getNetWorkType(context) == NETWORK_WIFI;
    }

    /**
     * Package-private so NetworkUtils can share it. It returns null when the service or an active
     * network is missing.
     */
    static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * True when this app's process is the one in the foreground.
     */
    public static boolean isAppRunningForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process named exactly as the package counts, so a separate process such as
            // one named package:remote never does.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && packageName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMiui() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static int dpToPx(Context context, int dp) {
        // The cast truncates: 10 dp at density 2.625 gives 26.25 and returns 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * An APK size in bytes as megabytes, e.g. "12.5M".
     */
    public static String convertApkSize(long size) {
        // Divides by 1024 twice in float, so 13107200 bytes gives 12.5M, rounded to one decimal.
        return String.format(Locale.US, "%.1fM", size / 1024f / 1024f);
    }

    /**
     * A byte count in the largest fitting unit, e.g. "512B", "3.50KB", "1.20MB", "2.00GB".
     */
    public static String getPrintSize(long size) {
        // Each step divides by 1024: 1023 gives 1023B, 1536 gives 1.50KB and 1258291 gives 1.20MB.
        if (size < 1024) {
            return size + "B";
        }
        double value = size / 1024.0;
        if (value < 1024) {
            return String.format(Locale.US, "%.2fKB", value);
        }
        value = value / 1024.0;
        if (value < 1024) {
            return String.format(Locale.US, "%.2fMB", value);
        }
        // GB is the top unit, so 2048 GB prints as 2048.00GB.
        return String.format(Locale.US, "%.2fGB", value / 1024.0);
    }

    public static void showSoftInputKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the current state, so calling this while the keyboard is
            // showing hides it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void hideSoftInputKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view's window token selects the window, and a view not attached to a window has
            // a null token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
