/*
 * Callbacks reporting a connect attempt's failure, its success, and single or multiple Bluetooth
 * discoveries.
 */
package com.zenlevik.meow.bind.view;

import com.zenlevik.meow.base.MvpView;

public interface BindConnectView extends MvpView {
    void onConnectFail (int msg);

    void onConnectSuccess();

    void onSingleBluetoothDiscovery();

    void onMultiBluetoothDiscovery();
}
