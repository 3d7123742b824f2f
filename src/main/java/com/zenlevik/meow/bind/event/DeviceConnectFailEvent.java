/*
 * Bus event with no payload; BindResultPresenter cancels its countdown and reports bind failure on
 * it.
 */
package com.zenlevik.meow.bind.event;

public class DeviceConnectFailEvent {
    public DeviceConnectFailEvent() {
    }
}
