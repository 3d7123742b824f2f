/*
 * Shows short or long toasts from a literal message or a string resource id. The resource
 * overloads go through show, which accepts any duration value.
 */
package com.zenlevik.meow.common.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * Short and long toasts from text or a string resource.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, @StringRes int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showLong(Context context, @StringRes int resId) {
        show(context, resId, Toast.LENGTH_LONG);
    }

    /**
     * This is public so callers can pass a duration directly. The id is resolved by
     * Toast.makeText, so it must name a string resource.
     */
    public static void show(Context context, @StringRes int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
