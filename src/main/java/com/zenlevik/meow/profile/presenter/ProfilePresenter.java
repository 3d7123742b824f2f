/*
 * Drives the main profile screen. It shows the stored user name and avatar, runs a
 * minute-and-second countdown for a timed pause, reports night-mode times, changes media volume,
 * and checks for app updates. The system config is kept as a JSON string in AppConfigPreference.
 * initNightMode, resumeTimer and updateMediaVolume all read it back through SystemSettingBean.get.
 * A successful config update overwrites it with the bean's toString. Bus events for avatar,
 * username, timing pause, night mode and config sync update the view while subscribed. A single
 * CounterDown field holds the running timer, and every start path cancels the previous one first.
 */
package com.zenlevik.meow.profile.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.zenlevik.api.setting.system.MobileUpdateBean;
import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.api.setting.system.SystemSettingBean;
import com.zenlevik.api.setting.system.TimingPauseBean;
import com.zenlevik.api.setting.system.UpdateSystemConfigReq;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.preference.AppConfigPreference;
import com.zenlevik.meow.common.preference.ConfigPreference;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.common.utils.UpdateHelper;
import com.zenlevik.meow.event.AppConfigSyncedEvent;
import com.zenlevik.meow.event.EditAvatarEvent;
import com.zenlevik.meow.event.EditUsernameEvent;
import com.zenlevik.meow.event.NightModeResult;
import com.zenlevik.meow.event.TimingPauseResult;
import com.zenlevik.meow.profile.view.ProfileView;

import javax.inject.Inject;

public class ProfilePresenter extends BasePresenter<ProfileView> {

    private static final String TAG = "ProfilePresenter";

    private ConfigPreference configPreference;
    private Context context;

    private UpdateHelper updateHelper;
    private RxEventBus eventBus;
    private SystemService systemService;
    private UserPreference userPreference;
    /**
     * Holds the system config JSON that the countdown and volume code parse on every use.
     */
    private AppConfigPreference appConfigPreference;

    @Inject
    public ProfilePresenter(Context context, PreferenceFactory preferenceFactory, SystemService systemService,
                            UpdateHelper updateHelper, RxEventBus eventBus) {
        this.context = context;
        this.systemService = systemService;
        this.updateHelper = updateHelper;
        this.eventBus = eventBus;
        configPreference = preferenceFactory.create(ConfigPreference.class);
        userPreference = preferenceFactory.create(UserPreference.class);
        appConfigPreference = preferenceFactory.create(AppConfigPreference.class);
    }

    /**
     * The order matters. Subscriptions come first so no later event is missed, then user info,
     * then resumeTimer. Last, initNightMode hands the view the parsed config and may restart the
     * countdown from the stored end time.
     */
    public void init() {
        registerEventBus();
        initUserInfo();
        resumeTimer();
        initNightMode();
    }

    /**
     * With no stored config, the view receives a null bean and no countdown starts.
     */
    private void initNightMode() {
        SystemSettingBean systemSettingBean = null;
        String systemJson = appConfigPreference.getSystemConfig();
        if (!TextUtils.isEmpty(systemJson)) {
            systemSettingBean = SystemSettingBean.get(systemJson);
            TimingPauseBean timingPauseBean = systemSettingBean.getTimingPause();
            if (timingPauseBean != null) {
                long endTime = timingPauseBean.getEndTime();
                // A type of 0 skips the countdown. Any other type counts down to the stored end
                // time, or shows 0:0 if it has already passed.
                if (timingPauseBean.getType() != 0) {
                    startCounterDown(endTime);
                }
            }
        }

        getMvpView().getSystemBean(systemSettingBean);
    }

    public void updateMediaVolume(int volume) {
        StockholmLogger.d(TAG, volume + " --");

        String systemJson = appConfigPreference.getSystemConfig();

        // Changes one field and sends the whole config. The local copy is overwritten only after
        // the server accepts it. Without a stored config there is nothing to send.
        SystemSettingBean systemSettingBean = SystemSettingBean.get(systemJson);
        if (systemSettingBean == null) {
            return;
        }
        systemSettingBean.setMediaVolume(volume);

        pluginUpdateSystemSetting(systemSettingBean);
    }


    /**
     * Only a successful response replaces the stored config. Whatever toString returns is what
     * later calls pass to SystemSettingBean.get. Errors are only logged and the stored config
     * stays unchanged.
     */
    private void pluginUpdateSystemSetting(SystemSettingBean systemSettingBean) {
        systemService.updateSystemConfig(new UpdateSystemConfigReq(systemSettingBean))
                .compose(applySchedulers())
                .subscribe(resp -> {
                    if (resp.isSuccessful()) {
                        appConfigPreference.setSystemConfig(systemSettingBean.toString());
                    }
                }, e -> StockholmLogger.e(TAG, e.toString()));
    }

    /**
     * Always stops any running timer first, which also resets the view to 0:0. For example, an end
     * time 90,000 ms after now starts a 90,000 ms CounterDown whose first tick shows 1:30. A past
     * end time, type 0, or no timing pause leaves the view at 0:0.
     */
    public void resumeTimer() {
        stopCounterDown();
        String systemJson = appConfigPreference.getSystemConfig();
        if (!TextUtils.isEmpty(systemJson)) {
            SystemSettingBean settingBean = SystemSettingBean.get(systemJson);
            TimingPauseBean timingPauseBean = settingBean.getTimingPause();
            if (timingPauseBean != null) {

                long currentTime = System.currentTimeMillis();

                long endTime = timingPauseBean.getEndTime();

                long timeDex = endTime - currentTime;

                if (timingPauseBean.getType() != 0 && timeDex >= 0) {
                    counterDown = new CounterDown(timeDex);
                    counterDown.start();
                } else {
                    stopCounterDown();
                }

            } else {
                stopCounterDown();
            }

        }
    }

    private void registerEventBus() {
        eventBus.subscribe(EditAvatarEvent.class, event -> {
                    getMvpView().onUpdateAvatar(event.getAvatarUrl());
                }
        );

        eventBus.subscribe(EditUsernameEvent.class, event -> {
                    getMvpView().onUpdateUsername(event.getUsername());
                }
        );

        // A TimingPauseResult restarts the countdown toward its new end time. AppConfigSyncedEvent
        // makes resumeTimer re-read the freshly stored config.
        eventBus.subscribe(TimingPauseResult.class, this::timingPauseResult);
        eventBus.subscribe(NightModeResult.class, this::nightModeResult);

        eventBus.subscribe(AppConfigSyncedEvent.class, event -> {
            resumeTimer();
        });
    }


    private void nightModeResult(NightModeResult result) {

        String time = result.getNightTime();

        boolean isScreen = result.isOpenScreenSaver();

        // An empty string tells the view there is no night time to show while the screen saver is
        // off.
        if (isScreen) {
            getMvpView().updateNightTime(time);
        } else {
            getMvpView().updateNightTime("");
        }
    }

    private void timingPauseResult(TimingPauseResult result) {
        long time = result.getEndTime();
        startCounterDown(time);
    }


    // 6 is the version code of this app build
    public void checkLocalUpdate() {
        // Only a version code that an earlier checkUpdate stored and that is above 6 is announced.
        // Before any check, the view hears nothing.
        if (configPreference.getNewVersion() > 6) {
            getMvpView().onLocalUpdateGet(configPreference.getNewVersionName());
        }
    }

    /**
     * Every field of the returned update is stored, even when it is not newer; onNewVersionGet
     * then decides what the view sees.
     */
    public void checkUpdate() {
        systemService.checkUpdate(6)
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    if (resp.isSuccessful()) {
                        MobileUpdateBean updateBean = resp.body().getData();
                        StockholmLogger.i(TAG, "new version found:" + updateBean.getVersionCode());
                        configPreference.setNewVersionName(updateBean.getVersionName());
                        configPreference.setNewVersion(updateBean.getVersionCode());
                        configPreference.setNewVersionDesc(updateBean.getDescription());
                        configPreference.setNewVersionUrl(updateBean.getDownloadUrl());
                        configPreference.setNewVersionForce(updateBean.isForced());
                        onNewVersionGet(updateBean.getVersionCode(), updateBean.isForced());
                    } else {
                        StockholmLogger.e(TAG, "check update fail");
                    }
                }, e -> StockholmLogger.e(TAG, "check update error:" + e.getMessage()));

    }

    private void initUserInfo() {
        getMvpView().onGetUserInfo(userPreference.getUserName(), userPreference.getUserAvatar());
    }

    private void onNewVersionGet(int versionCode, boolean isForced) {
        // For example, versionCode 7 with isForced true calls onNewVersionForce, 7 with false
        // calls onNewVersion, and 6 or lower calls onNoNewVersion whatever the flag.
        if (versionCode > 6 && isForced) {
            getMvpView().onNewVersionForce();
        } else if (versionCode > 6 && !isForced) {
            getMvpView().onNewVersion();
        } else {
            getMvpView().onNoNewVersion();
        }
    }

    /**
     * Cancelling the timer here stops further onTick calls into the view after the screen is gone.
     */
    public void destroy() {
        eventBus.unsubscribe();
        stopCounterDown();
    }

    /**
     * Only a download failure is reported back to the view through the listener.
     */
    public void doUpdate() {
        updateHelper.doDownload();
        updateHelper.setDownloadListener(() -> getMvpView().onDownloadFail());
    }


    /**
     * At most one timer is live, because startCounterDown and resumeTimer call stopCounterDown
     * before creating a new one.
     */
    private CounterDown counterDown;

    /**
     * endTime is an absolute time in milliseconds and is compared with System.currentTimeMillis.
     */
    public void startCounterDown(long endTime) {
        stopCounterDown();
        long currentTime = System.currentTimeMillis();

        long timeDex = endTime - currentTime;

        if (timeDex >= 0) {
            counterDown = new CounterDown(timeDex);
            counterDown.start();
        } else {
            getMvpView().onTick(0, 0);
        }
    }

    /**
     * Cancel alone would leave the last shown value on screen, so the view is reset to 0:0
     * whenever one is attached.
     */
    private void stopCounterDown() {
        if (counterDown != null) {
            counterDown.cancel();
            counterDown = null;
        }

        if (getMvpView() != null) {
            getMvpView().onTick(0, 0);
        }
    }

    /**
     * Ticks once per second, 1000 ms, for the remaining duration given to the constructor.
     */
    private class CounterDown extends CountDownTimer {

        public CounterDown(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Fractions are truncated. For example, 125,400 ms gives 125 s, shown as 2 minutes and
            // 5 seconds.
            long secondsUntilFinished = millisUntilFinished / 1000;

            long minute = secondsUntilFinished / 60;
            long second = secondsUntilFinished % 60;

            if (getMvpView() != null) {
                getMvpView().onTick(minute, second);
            }
        }

        @Override
        public void onFinish() {
            if (getMvpView() != null) {
                getMvpView().onTick(0, 0);
            }
        }
    }

}
