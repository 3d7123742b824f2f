/*
 * Bus event with no payload; BindConnectPresenter maps it to the view's onMultiBluetoothDiscovery.
 */
package com.zenlevik.meow.bind.event;

public class BluetoothMultiDeviceEvent {

    public BluetoothMultiDeviceEvent() {
    }

}
