/*
 * Bus event whose apCount BindConnectPresenter passes to the view's onConnectFail.
 */
package com.zenlevik.meow.bind.event;

public class APConnectFailEvent {

    public int apCount;

    public APConnectFailEvent(int apCount) {
        this.apCount = apCount;
    }

}
