/*
 * Every method forwards to the android.util.Log call of its level. The message goes through
 * String.valueOf, so a null message is logged as the text null.
 */
package com.zenlevik.meow.common;

import android.util.Log;

/**
 * App-wide logger over android.util.Log.
 */
public final class StockholmLogger {

    private StockholmLogger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr) {
        // With only a throwable, its toString is the message and the stack trace is attached.
        Log.e(tag, String.valueOf(tr), tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
