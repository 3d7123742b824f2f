/*
 * Drives the bind-result screen. init() records whether a new device is being bound, subscribes to
 * three bus events, registers with InitialManager and starts a 60-second countdown that also
 * advances the progress bar. A bind-success event stops the timer, sets progress to 90 and starts
 * InitialManager, whose callbacks store the device-guide flag, may post BindNewDeviceEvent and
 * report success. A Wi-Fi connect, a device failure or the timeout ends the flow instead.
 */
package com.zenlevik.meow.bind.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.bind.event.DeviceConnectFailEvent;
import com.zenlevik.meow.bind.password.PasswordModel;
import com.zenlevik.meow.bind.password.PasswordRepository;
import com.zenlevik.meow.bind.view.BindResultView;
import com.zenlevik.meow.common.InitialManager;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.preference.ConfigPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.event.BindNewDeviceEvent;
import com.zenlevik.meow.event.BindSuccessEvent;
import com.zenlevik.meow.event.WifiConnectEvent;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class BindResultPresenter extends BasePresenter<BindResultView> implements InitialManager.InitialListener {

    private static final String TAG = "MeowBind.RetPresenter";

    /**
     * Countdown length in seconds; at one progress step per tick, the bar approaches this value by
     * timeout, below the 90 and 100 set by success events.
     */
    private final int COUNT_DOWN = 60;
    private CountDownTimer timer;
    private int countDownSeconds = 0;

    private RxEventBus eventBus;
    private InitialManager initialManager;
    private PasswordRepository passwordRepository;
    private boolean bindNewDevice = false;

    private ConfigPreference configPreference;

    @Inject
    public BindResultPresenter(RxEventBus eventBus, InitialManager initialManager, PasswordRepository passwordRepository,
                               PreferenceFactory preferenceFactory) {
        this.eventBus = eventBus;
        this.initialManager = initialManager;
        this.passwordRepository = passwordRepository;
        this.configPreference = preferenceFactory.create(ConfigPreference.class);
    }

    /**
     * The handlers and destroy() all cancel timer, which is assigned only in startCountdownTimer,
     * called at the end of this method.
     */
    public void init(boolean bindNewDevice) {
        this.bindNewDevice = bindNewDevice;
        initEventBus();
        initialManager.setListener(this);
        startCountdownTimer(COUNT_DOWN);
    }

    private void initEventBus() {
        eventBus.subscribe(BindSuccessEvent.class, AndroidSchedulers.mainThread(), this::handleBindSuccessEvent);
        eventBus.subscribe(WifiConnectEvent.class, AndroidSchedulers.mainThread(), this::handleWifiConnectEvent);
        // Unlike the two subscriptions above, this one is given no main-thread scheduler.
        eventBus.subscribe(DeviceConnectFailEvent.class, this::handleDeviceConnectFailEvent);
    }

    private void handleBindSuccessEvent(BindSuccessEvent event) {
        StockholmLogger.d(TAG, "receive bind success push.");
        // Cancelling first keeps onFinish from reporting failure after a success.
        timer.cancel();
        getMvpView().updateProgress(90);
        // Because init() registered this presenter as the listener, InitialManager reports back
        // through the InitialListener methods below.
        initialManager.init();
    }

    private void handleWifiConnectEvent(WifiConnectEvent event) {
        StockholmLogger.d(TAG, "receive wifi connect success push.");
        timer.cancel();
        getMvpView().updateProgress(100);
        getMvpView().onWifiConnectFinish();
    }

    private void handleDeviceConnectFailEvent(DeviceConnectFailEvent event){
        timer.cancel();
        getMvpView().onBindFail();
    }

    private void startCountdownTimer(long timeout) {
        timer = new CountDownTimer(timeout * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Progress counts ticks, not millisUntilFinished, so it reads 1, 2, 3 and so on.
                countDownSeconds++;
                getMvpView().updateProgress(countDownSeconds);
            }

            @Override
            public void onFinish() {
                StockholmLogger.d(TAG, "countdown finish.");
                getMvpView().onBindFail();
            }
        };
        // Reset before start so a restarted countdown begins its progress at zero.
        countDownSeconds = 0;
        timer.start();
    }

    @Override
    public void onInitialComplete(boolean showDeviceGuide) {
        // The preference and the event post run even when the view is gone; only the view call is
        // guarded by the null check.
        configPreference.setShowDeviceGuide(showDeviceGuide);
        if (bindNewDevice) eventBus.post(new BindNewDeviceEvent());
        if (getMvpView() != null) {
            StockholmLogger.d(TAG, "onInitialComplete.");
            getMvpView().onBindSuccess();
        }
    }

    @Override
    public void onInitialFiled() {
        // Initialization failure still ends in onBindSuccess, but with the device guide turned
        // off.
        configPreference.setShowDeviceGuide(false);
        if (bindNewDevice) eventBus.post(new BindNewDeviceEvent());
        if (getMvpView() != null) {
            StockholmLogger.d(TAG, "onInitialFailed");
            getMvpView().onBindSuccess();
        }
    }

    @Override
    public void onHasNoDevice() {

    }

    /**
     * Calls the bus's unsubscribe and cancels the timer; timer is null until init() runs, so
     * calling this earlier throws.
     */
    public void destroy() {
        eventBus.unsubscribe();
        timer.cancel();
    }

    public String getPassword(String ssid) {
        return passwordRepository.getPassword(ssid);
    }


    public void saveWifi(String ssid, String password) {
        // Empty or null passwords are only logged and never stored.
        if (TextUtils.isEmpty(password)) {
            Log.d(TAG, "save: password is empty.");
        } else {
            PasswordModel model = new PasswordModel();
            model.ssid = ssid;
            model.password = password;
            // An empty lookup means no usable saved password, so a new row is saved; otherwise the
            // existing ssid row is updated.
            if (TextUtils.isEmpty(getPassword(ssid)))
                model.save();
            else
                model.update();
        }
    }
}
