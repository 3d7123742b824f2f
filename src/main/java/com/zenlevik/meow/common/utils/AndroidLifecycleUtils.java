/*
 * Decides whether an image load may start for a fragment, a context or an activity. The fragment
 * and context overloads reduce their input to an activity and pass it to the activity check. That
 * check allows loading unless the activity is finishing or, on API 17 and later, destroyed.
 */
package com.zenlevik.meow.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public final class AndroidLifecycleUtils {

    private AndroidLifecycleUtils() {
    }

    public static boolean canLoadImage(Fragment fragment) {
        if (fragment == null) {
            // A null fragment counts as loadable.
            return true;
        }
        // getActivity() is null for a detached fragment, and the null then reaches the Activity
        // overload, which returns true.
        FragmentActivity activity = fragment.getActivity();
        return canLoadImage(activity);
    }

    /**
     * 非 Activity 的 context 总是可以加载图片
     */
    public static boolean canLoadImage(Context context) {
        if (!(context instanceof Activity)) {
            return true;
        }
        Activity activity = (Activity) context;
        return canLoadImage(activity);
    }

    /**
     * isDestroyed() 仅在 API 17 及以上检查
     */
    public static boolean canLoadImage(Activity activity) {
        // A null activity also returns true.
        return activity == null || ((Build.VERSION.SDK_INT < 17 || !activity.isDestroyed())
                && !activity.isFinishing());
    }

}
