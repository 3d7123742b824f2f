package com.zenlevik.meow.common.utils;

import android.os.Build;

/**
 * Tells vendor systems apart.
 */
public final class RomUtils {

    private RomUtils() {
    }

    /**
     * Huawei (and its Honor brand) phones run EMUI.
     */
    public static boolean isEmui() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
