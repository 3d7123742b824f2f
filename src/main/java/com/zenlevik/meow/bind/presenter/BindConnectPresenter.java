/*
 * Relays connection-outcome events from the RxEventBus to the BindConnectView on the Android main
 * thread. init() registers three subscriptions, which call onConnectSuccess,
 * onMultiBluetoothDiscovery, or onConnectFail with the event's apCount. destroy() calls the bus's
 * unsubscribe.
 */
package com.zenlevik.meow.bind.presenter;

import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.bind.event.APConnectFailEvent;
import com.zenlevik.meow.bind.event.BluetoothMultiDeviceEvent;
import com.zenlevik.meow.bind.event.ConnectedEvent;
import com.zenlevik.meow.bind.view.BindConnectView;
import com.zenlevik.meow.common.bus.RxEventBus;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class BindConnectPresenter extends BasePresenter<BindConnectView> {

    private static final String TAG = "MeowBind.ConnectPresenter";

    private RxEventBus eventBus;

    @Inject
    public BindConnectPresenter(RxEventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void init() {
        // The main-thread scheduler means every view call below runs on the UI thread.
        eventBus.subscribe(ConnectedEvent.class, AndroidSchedulers.mainThread(), event -> {
            getMvpView().onConnectSuccess();
        });
        eventBus.subscribe(BluetoothMultiDeviceEvent.class, AndroidSchedulers.mainThread(), event -> {
            getMvpView().onMultiBluetoothDiscovery();
        });

        eventBus.subscribe(APConnectFailEvent.class, AndroidSchedulers.mainThread(), event -> {
            getMvpView().onConnectFail(event.apCount);
        });
    }

    public void destroy() {
        eventBus.unsubscribe();
    }

}
