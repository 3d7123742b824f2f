// Stand-in for com.githang.statusbar StatusBarCompat (not served here): only the members this app calls.
package com.githang.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar of an activity's window (Android 5.0 and later; earlier versions have no
 * coloured status bar and are left alone).
 */
public class StatusBarCompat {

    /**
     * Uses dark status bar icons when the colour is light.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        setStatusBarColor(activity, color, isLight(color));
    }

    /**
     * Sets the status bar colour; {@code lightStatusBar} asks for dark icons on it (Android 6.0
     * and later).
     */
    public static void setStatusBarColor(Activity activity, int color, boolean lightStatusBar) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (lightStatusBar) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * Light when its perceived brightness (0 to 255) is above 225, e.g. white or a pale grey.
     */
    private static boolean isLight(int color) {
        int brightness = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return brightness > 225;
    }
}
