/*
 * Runs the timing-pause screen. It reads the cached system config, shows the current pause with a
 * two-digit minute and second countdown, and saves a new pause choice by sending the whole config
 * to SystemService. getEndTime turns a choice into an absolute end time in epoch milliseconds. The
 * cached config is rewritten only after the server accepts the request. The counterDown field
 * holds the running timer, which updateSystemSetting and onDestroy cancel.
 */
package com.zenlevik.meow.setting.system.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.api.setting.system.SystemSettingBean;
import com.zenlevik.api.setting.system.TimingPauseBean;
import com.zenlevik.api.setting.system.UpdateSystemConfigReq;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.preference.AppConfigPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.setting.system.view.TimingPauseView;

import javax.inject.Inject;

public class TimingPausePresenter extends BasePresenter<TimingPauseView> {

    /**
     * One minute in milliseconds, the unit of every end time.
     */
    private static final long MINUTE = 60 * 1000;

    private AppConfigPreference appConfigPreference;
    private SystemService systemService;

    @Inject
    public TimingPausePresenter(SystemService systemService,
                                PreferenceFactory preferenceFactory) {

        this.systemService = systemService;
        this.appConfigPreference = preferenceFactory.create(AppConfigPreference.class);
    }

    /**
     * The view receives null when nothing is cached or the config has no pause. A countdown starts
     * only for a non-zero type whose end time is not yet past.
     */
    public void init() {

        TimingPauseBean timingPause = null;
        String systemSettingJson = appConfigPreference.getSystemConfig();

        if (!TextUtils.isEmpty(systemSettingJson)) {
            timingPause = SystemSettingBean.get(systemSettingJson).getTimingPause();

            if (timingPause != null) {
                long timeStart = System.currentTimeMillis();
                long timeEnd = timingPause.getEndTime();
                long timeDex = timeEnd - timeStart;

                if (timingPause.getType() != 0 && timeDex >= 0) {
                    counterDown = new CounterDown(timeDex);
                    counterDown.start();
                }
            }
        }

        getMvpView().getSystemBean(timingPause);
    }

    public void updateSystemSetting(int type) {
        // Cancels any running countdown first, so after a successful save counterDown is null and
        // a fresh timer starts for the new choice.
        stopCounterDown();

        String systemSettingJson = appConfigPreference.getSystemConfig();
        // A config made only of digits is refused with setupFail before any dialog is shown.
        // TextUtils.isDigitsOnly also returns true for an empty string, so an empty cache is
        // refused as well.
        if (TextUtils.isDigitsOnly(systemSettingJson)) {
            getMvpView().setupFail();
            return;
        }

        getMvpView().showProgressDialog(true);

        SystemSettingBean bean = SystemSettingBean.get(systemSettingJson);
        long timeStart = System.currentTimeMillis();
        // For example, type 2 chosen at time T gives T + 1,800,000 ms, while type 0 gives 0 and no
        // timer.
        long timeEnd = getEndTime(type, timeStart);
        TimingPauseBean timingPauseBean = new TimingPauseBean(type, timeEnd);
        bean.setTimingPause(timingPauseBean);
        systemService.updateSystemConfig(new UpdateSystemConfigReq(bean))
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {

                    getMvpView().showProgressDialog(false);

                    if (resp.isSuccessful()) {

                        getMvpView().setupSuccess(type, timeEnd);

                        // The timer length is timeEnd - timeStart, measured from before the
                        // request was sent.
                        if (counterDown == null && type != 0) {
                            counterDown = new CounterDown(timeEnd - timeStart);
                            counterDown.start();
                        }
                        // Cached only on success, so a failed save leaves the previous pause in
                        // the cache.
                        appConfigPreference.setSystemConfig(bean.toString());
                    } else {
                        getMvpView().setupFail();
                    }

                }, e -> {
                    getMvpView().setupFail();
                    getMvpView().showProgressDialog(false);
                });
    }

    /**
     * Maps a choice to an end time. Choices 1 to 4 add 15, 30, 45 or 60 minutes to timeStart, 0
     * returns 0, and any other value returns timeStart unchanged.
     */
    private long getEndTime(int type, long timeStart) {
        long timeEnd = timeStart;
        switch (type) {
            case 0:
                timeEnd = 0;
                break;
            case 1:
                timeEnd += 15 * MINUTE;
                break;
            case 2:
                timeEnd += 30 * MINUTE;
                break;
            case 3:
                timeEnd += 45 * MINUTE;
                break;
            case 4:
                timeEnd += 60 * MINUTE;
                break;
        }
        return timeEnd;
    }

    /**
     * The running countdown, or null; it is set by init or by a successful save.
     */
    private CounterDown counterDown;

    /**
     * Call when the view is destroyed so the timer stops ticking.
     */
    public void onDestroy() {
        stopCounterDown();
    }

    private void stopCounterDown() {
        if (counterDown != null) {
            counterDown.cancel();
            counterDown = null;
        }
    }

    /**
     * Ticks once a second and passes two-digit minute and second strings to the view, skipping the
     * update when no view is attached.
     */
    private class CounterDown extends CountDownTimer {

        /**
         * @param millisInFuture The time to run the timer until in milli seconds
         */
        CounterDown(long millisInFuture) {
            super(millisInFuture, 1 * 1000); // 1 second
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long time = millisUntilFinished / 1000;
            long minute = time / 60;
            long second = time % 60;

            // Values below 10 get a leading zero: 65 s left gives "01" and "05"; values of 10 and
            // above are used as they are.
            String strMinute = (minute >= 10 ? "" + minute : "0" + minute);
            String strSecond = (second >= 10 ? "" + second : "0" + second);

            if (getMvpView() != null) {
                getMvpView().onTick(strMinute, strSecond);
            }
        }

        @Override
        public void onFinish() {
            if (getMvpView() != null) {
                getMvpView().onTick("00", "00");
            }
        }
    }
}
