/*
 * Shows a short toast with the common network notice on every broadcast it receives, without
 * reading the intent's action or extras.
 */
package com.zenlevik.meow.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlevik.meow.R;
import com.zenlevik.meow.common.utils.ToastUtil;

public class NetworkNotAvailableReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ToastUtil.showShort(context, context.getString(R.string.common_network_notice));
    }
}
