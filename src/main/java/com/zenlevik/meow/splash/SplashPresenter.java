package com.zenlevik.meow.splash;

import android.content.Context;

import com.zenlevik.api.account.AccountService;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.InitialManager;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Decides where the app starts: the intro screen when nobody is logged in; otherwise the start-up
 * load runs first and its result picks the home screen, the device guide or the bind start screen.
 */
public class SplashPresenter extends BasePresenter<SplashView> implements InitialManager.InitialListener {

    private Context context;
    private PreferenceFactory preferenceFactory;
    private InitialManager initialManager;
    private AccountService accountService;
    private RxEventBus eventBus;

    @Inject
    public SplashPresenter(Context context, PreferenceFactory preferenceFactory, InitialManager initialManager,
                           AccountService accountService, RxEventBus eventBus) {
        this.context = context;
        this.preferenceFactory = preferenceFactory;
        this.initialManager = initialManager;
        this.accountService = accountService;
        this.eventBus = eventBus;
    }

    public void init() {
        UserPreference userPreference = preferenceFactory.create(UserPreference.class);
        if (!userPreference.getLoginFlag()) {
            getMvpView().toIntro();
            return;
        }
        // The listener is set first: with no network, init() reports at once.
        initialManager.setListener(this);
        initialManager.init();
    }

    @Override
    public void onInitialComplete(boolean showDeviceGuide) {
        onMainThread(() -> {
            if (showDeviceGuide) {
                getMvpView().toDeviceGuide();
            } else {
                getMvpView().toHome();
            }
        });
    }

    @Override
    public void onInitialFiled() {
        onMainThread(() -> getMvpView().toHome());
    }

    @Override
    public void onHasNoDevice() {
        onMainThread(() -> getMvpView().toBind());
    }

    /**
     * InitialManager reports on its io thread; the screen is changed on the main thread, and not
     * at all once the view is gone.
     */
    private void onMainThread(Action0 action) {
        AndroidSchedulers.mainThread().createWorker().schedule(() -> {
            if (getMvpView() != null) {
                action.call();
            }
        });
    }
}
