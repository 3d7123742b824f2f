/*
 * Bus event with no payload; BindConnectPresenter turns it into the view's onConnectSuccess call.
 */
package com.zenlevik.meow.bind.event;

public class ConnectedEvent {
    public ConnectedEvent() {
    }
}
