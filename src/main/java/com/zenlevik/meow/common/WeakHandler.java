package com.zenlevik.meow.common;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler bound to the main looper, whatever thread creates it, so messages and posted
 * runnables always run on the main thread.
 */
public class WeakHandler extends Handler {

    public WeakHandler() {
        super(Looper.getMainLooper());
    }
}
