/*
 * Drives the system settings screen. It reads the cached system config from preferences and fills
 * the view with the timing-pause countdown, device name, admin menu and auto-display state. It
 * sends config, rename, unbind, remove and factory-reset requests to the services, and successful
 * replies update the local database and preferences. The presenter registers itself as the
 * InitialManager listener, and on completion onInitialComplete posts device events and re-runs
 * init. destroy unsubscribes from the bus and cancels the countdown.
 */
package com.zenlevik.meow.setting.system.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.data.Blob;
import com.zenlevik.api.bind.BindService;
import com.zenlevik.api.setting.system.RenameDeviceReq;
import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.api.setting.system.SystemSettingBean;
import com.zenlevik.api.setting.system.TimingPauseBean;
import com.zenlevik.api.setting.system.UpdateSystemConfigReq;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.InitialManager;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.errorcode.ErrorCode;
import com.zenlevik.meow.common.preference.AppConfigPreference;
import com.zenlevik.meow.common.preference.ConfigPreference;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.db.model.DeviceModel;
import com.zenlevik.meow.db.repository.AppStoreRepository;
import com.zenlevik.meow.db.repository.DeviceRepository;
import com.zenlevik.meow.event.DeviceChangeEvent;
import com.zenlevik.meow.event.EnableAutoDisplayEvent;
import com.zenlevik.meow.event.FinishHomeEvent;
import com.zenlevik.meow.event.ShowDeviceGuideEvent;
import com.zenlevik.meow.setting.system.view.SystemSettingView;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class SystemSettingPresenter extends BasePresenter<SystemSettingView> implements InitialManager.InitialListener {

    private static final String TAG = "SystemSettingPresenter";

    private Context context;
    private BindService bindService;
    private DeviceRepository deviceRepository;
    private AppStoreRepository appStoreRepository;
    private AppConfigPreference appConfigPreference;
    private UserPreference userPreference;
    private ConfigPreference configPreference;
    private RxEventBus eventBus;
    private InitialManager initialManager;
    private SystemService systemService;

    @Inject
    public SystemSettingPresenter(Context context, RxEventBus eventBus, PreferenceFactory preferenceFactory,
                                  DeviceRepository deviceRepository, AppStoreRepository appStoreRepository,
                                  BindService bindService, SystemService systemService, InitialManager initialManager) {

        this.context = context;
        this.eventBus = eventBus;
        this.deviceRepository = deviceRepository;
        this.appStoreRepository = appStoreRepository;
        this.bindService = bindService;
        this.initialManager = initialManager;
        this.systemService = systemService;

        // The three preference wrappers are created once here and shared by every method below.
        appConfigPreference = preferenceFactory.create(AppConfigPreference.class);
        userPreference = preferenceFactory.create(UserPreference.class);
        configPreference = preferenceFactory.create(ConfigPreference.class);

        // Makes this presenter receive InitialManager's completion, failure and no-device
        // callbacks.
        initialManager.setListener(this);
    }

    /**
     * Called when InitialManager reports completion. It closes the progress dialog shown during
     * unbind or remove, posts DeviceChangeEvent(false, false), posts the guide event only when
     * asked, and then re-runs init so the screen reflects the current operating device.
     */
    @Override
    public void onInitialComplete(boolean showDeviceGuide) {
        getMvpView().dismissProgressDialog();
        getMvpView().onInitialComplete();
        eventBus.post(new DeviceChangeEvent(false, false));
        if (showDeviceGuide) eventBus.post(new ShowDeviceGuideEvent());
        init();
    }

    @Override
    public void onInitialFiled() {
        // Only the dialog is closed; the screen keeps what it already shows.
        getMvpView().dismissProgressDialog();
    }

    @Override
    public void onHasNoDevice() {

    }

    /**
     * Fills the view from cached state. When nothing is cached, the view receives a null bean and
     * no countdown starts.
     */
    public void init() {

        // Subscribes on every call, including each re-run from onInitialComplete.
        registerEventBus();

        SystemSettingBean systemSettingBean = null;

        String systemSettingJson = appConfigPreference.getSystemConfig();
        if (!TextUtils.isEmpty(systemSettingJson)) {
            systemSettingBean = SystemSettingBean.get(systemSettingJson);
            TimingPauseBean timingPause = systemSettingBean.getTimingPause();
            if (timingPause != null) {
                long timeEnd = timingPause.getEndTime();
                // Type 0 is the no-pause choice (TimingPausePresenter stores end time 0 for it),
                // so only non-zero types start a countdown.
                if (timingPause.getType() != 0) {
                    startCounterDown(timeEnd);
                }
            }
        }
        getMvpView().getSystemBean(systemSettingBean);

        String deviceName = userPreference.getOperatingDeviceName();
        getMvpView().getDeviceName(deviceName);

        // Only the ownership value 1 shows the admin menu.
        getMvpView().showAdminMenu(userPreference.getOperatingDeviceOwnership() == 1);

        getMvpView().autoDisPlayConfig(configPreference.enableAutoDisplay());
    }

    /**
     * Whenever an EnableAutoDisplayEvent arrives, the flag is re-read from ConfigPreference and
     * pushed to the view.
     */
    private void registerEventBus() {
        eventBus.subscribe(EnableAutoDisplayEvent.class,
                event -> getMvpView().autoDisPlayConfig(configPreference.enableAutoDisplay()));
    }

    /**
     * Parses the cached config afresh on each call and makes no network request; returns null when
     * nothing is cached.
     */
    public SystemSettingBean getSystemSetting() {
        String systemSettingJson = appConfigPreference.getSystemConfig();
        if (!TextUtils.isEmpty(systemSettingJson)) {
            return SystemSettingBean.get(systemSettingJson);
        }
        return null;
    }

    /**
     * Sends the whole bean. Only on a successful HTTP reply is bean.toString() cached as the
     * config string that later reads parse with SystemSettingBean.get. Errors are only logged, and
     * the cache keeps its old value.
     */
    public void updateSystemSetting(SystemSettingBean bean) {
        systemService.updateSystemConfig(new UpdateSystemConfigReq(bean))
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    if (resp.isSuccessful()) {
                        appConfigPreference.setSystemConfig(bean.toString());
                    }
                }, e -> StockholmLogger.e(TAG, e.toString()));
    }

    /**
     * Sends the same request and caches the same way as updateSystemSetting, but does not compose
     * the view's bindLifecycle, so it never calls getMvpView.
     */
    private void pluginUpdateSystemSetting(SystemSettingBean bean) {
        systemService.updateSystemConfig(new UpdateSystemConfigReq(bean))
                .compose(applySchedulers())
                .subscribe(resp -> {
                    if (resp.isSuccessful()) {
                        appConfigPreference.setSystemConfig(bean.toString());
                    }
                }, e -> StockholmLogger.e(TAG, e.toString()));
    }

    /**
     * Only the media volume changes; the whole bean is sent. Without a cached config nothing is
     * sent.
     */
    public void updateMediaVolume(int value) {
        StockholmLogger.d(TAG, value + " --");
        String systemSettingJson = appConfigPreference.getSystemConfig();
        SystemSettingBean bean = SystemSettingBean.get(systemSettingJson);
        if (bean == null) {
            return;
        }
        bean.setMediaVolume(value);
        pluginUpdateSystemSetting(bean);
    }

    public void renameDevice(String deviceName) {

        Pattern p = Pattern.compile("^[a-zA-Z0-9_\\u4e00-\\u9fa5\\s]*$");
        Matcher m = p.matcher(deviceName);
        if (!m.matches()) {
            getMvpView().onNameIllegal();
            return;
        }

        // A thrown error is only logged, so the view shows no message in that case.
        systemService.renameDevice(new RenameDeviceReq(deviceName))
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(renameDeviceResp -> {
                    // Success needs both the HTTP status and the body flag. The database, the
                    // operating-device name preference and the view are updated in that order, and
                    // then DeviceChangeEvent(true, false) is posted.
                    if (renameDeviceResp.isSuccessful() && renameDeviceResp.body().isSuccess()) {
                        deviceRepository.updateDeviceName(userPreference.getOperatingDeviceId(), deviceName);
                        userPreference.setOperatingDeviceName(deviceName);
                        getMvpView().onRenameSuccess(deviceName);
                        eventBus.post(new DeviceChangeEvent(true, false));
                    } else {
                        getMvpView().showMsg(context.getString(R.string.device_rename_fail));
                    }
                }, e -> StockholmLogger.e(TAG, "change device name fail:" + e.getMessage()));
    }

    /**
     * The device list and id are read before the request, so the list still counts the device
     * being unbound. With one device, 1 - 1 == 0 clears the stored name and id and calls
     * onNoDevice; with more, InitialManager is asked to reload the bound devices.
     */
    public void unbindDevice() {

        getMvpView().showProgressDialog();

        List<DeviceModel> devices = deviceRepository.getAllDevices();
        final String mac = userPreference.getOperatingDeviceId();

        bindService.unbind()
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {

                    getMvpView().dismissProgressDialog();

                    if (resp.isSuccessful() && resp.body().isSuccess()) {

                        // The repository key is the id's bytes wrapped in a Blob, the same form
                        // removeDeviceInfo compares uuids against.
                        deviceRepository.deleteDevice(new Blob(mac.getBytes()));

                        if (devices.size() - 1 == 0) {
                            clearDeviceInfo();
                            getMvpView().onNoDevice();
                        } else {
                            initialManager.getBindDevices(true);
                        }

                    } else {
                        getMvpView().unbindDeviceFail();
                        getMvpView().showMsg(context.getString(R.string.device_delete_fail));
                    }
                }, e -> {
                    // On a thrown error the dialog is closed and unbindDeviceFail is called, but
                    // no message is shown.
                    StockholmLogger.e(TAG, e.toString());
                    getMvpView().unbindDeviceFail();
                    getMvpView().dismissProgressDialog();
                });
    }

    /**
     * Follows the same flow as unbindDevice but calls bindService.removeDevice. Every failure
     * path, including a thrown error, calls unbindDeviceFail and shows device_delete_fail.
     */
    public void removeDevice() {
        final List<DeviceModel> devices = deviceRepository.getAllDevices();
        final String mac = userPreference.getOperatingDeviceId();

        getMvpView().showProgressDialog();
        bindService.removeDevice()
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    getMvpView().dismissProgressDialog();

                    if (resp.isSuccessful()) {
                        if (resp.body().isSuccess()) {

                            if (resp.isSuccessful()) {
                                deviceRepository.deleteDevice(new Blob(mac.getBytes()));

                                // devices was read before the request, so a size of 1 means the
                                // removed device was the last one.
                                if (devices.size() - 1 == 0) {
                                    getMvpView().onNoDevice();
                                    clearDeviceInfo();
                                } else {
                                    initialManager.getBindDevices(true);
                                }

                            } else {
                                getMvpView().unbindDeviceFail();
                                getMvpView().showMsg(context.getString(R.string.device_delete_fail));
                            }
                        } else {
                            getMvpView().unbindDeviceFail();
                            getMvpView().showMsg(context.getString(R.string.device_delete_fail));
                        }
                    } else {
                        getMvpView().unbindDeviceFail();
                        getMvpView().showMsg(context.getString(R.string.device_delete_fail));
                    }
                }, e -> {
                    getMvpView().unbindDeviceFail();
                    getMvpView().showMsg(context.getString(R.string.device_delete_fail));
                    StockholmLogger.e(TAG, "removeDevice: " + e.toString());
                });
    }


    /**
     * Asks the device to restore factory settings and waits at most 30 seconds for a reply. On
     * body success a toast is shown and local device data is removed. A body failure is turned
     * into a message through ErrorCode, and a non-successful HTTP reply shows device_delete_fail.
     */
    public void resetDevice() {

        getMvpView().showProgressDialog();

        systemService.resetDevice()
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .timeout(30, TimeUnit.SECONDS) // 30 seconds
                .subscribe(resp -> {
                    getMvpView().dismissProgressDialog();
                    if (resp.isSuccessful()) {
                        if (resp.body().isSuccess()) {
                            ToastUtil.showShort(context, context.getString(R.string.device_reset_success));
                            removeDeviceInfo();
                        } else {
                            getMvpView().showMsg(ErrorCode.getMessage(context, resp.body().getErrorCode()));
                        }
                    } else {
                        getMvpView().showMsg(context.getString(R.string.device_delete_fail));
                    }
                }, e -> {
                    // A timeout arrives here as an error, so the dialog is closed and only a log
                    // line is written.
                    getMvpView().dismissProgressDialog();
                    StockholmLogger.e(TAG, "reset device error:" + e.getMessage());
                });
    }

    // Reset device to factory setting success need remove local app data
    private void removeDeviceInfo() {

        // The list is read before the delete, so it still contains the reset device. The loop
        // below finds that device by decoding each uuid's bytes to a String and comparing it with
        // the operating id.
        List<DeviceModel> devices = deviceRepository.getAllDevices();
        final Blob mac = new Blob(userPreference.getOperatingDeviceId().getBytes());

        deviceRepository.deleteDevice(mac);

        // The app store repository is emptied as a whole on every successful reset.
        appStoreRepository.clearAll();

        // Walking backwards lets remove(i) run without shifting entries not yet visited, and the
        // loop breaks after the first match; if nothing matches, neither branch runs. For example,
        // resetting one of two devices leaves size 1 and reloads the devices. Resetting the only
        // device clears the ids, calls onNoDevice and posts FinishHomeEvent.
        for (int i = devices.size() - 1; i >= 0; i--) {
            if (new String(devices.get(i).uuid.getBlob()).equals(userPreference.getOperatingDeviceId())) {

                devices.remove(i);

                if (devices.size() > 0) {
                    initialManager.getBindDevices(true);
                } else {
                    clearDeviceInfo();
                    getMvpView().onNoDevice();
                    eventBus.post(new FinishHomeEvent());
                }
                break;
            }
        }
    }

    /**
     * Used when the last device is gone; both values become empty strings.
     */
    private void clearDeviceInfo() {
        userPreference.setOperatingDeviceName("");
        userPreference.setOperatingDeviceId("");
    }

    /**
     * The running countdown, or null. startCounterDown and destroy cancel it before dropping it.
     */
    private CounterDown counterDown;

    /**
     * Counts down to an absolute end time in epoch milliseconds after cancelling any earlier
     * timer. An end time already in the past sends 0 minutes 0 seconds to the view at once. For
     * example, an end 90,000 ms from now starts a 90-second timer whose first tick shows 1 minute
     * 30 seconds.
     */
    public void startCounterDown(long timeEnd) {
        stopCounterDown();
        long timeStart = System.currentTimeMillis();
        long timeDex = timeEnd - timeStart;
        if (timeDex >= 0) {
            counterDown = new CounterDown(timeDex);
            counterDown.start();
        } else {
            getMvpView().onTick(0, 0);
        }
    }

    private void stopCounterDown() {
        if (counterDown != null) {
            counterDown.cancel();
            counterDown = null;
        }
    }

    /**
     * Call when the view is torn down: it calls the bus's unsubscribe and stops the timer.
     */
    public void destroy() {
        eventBus.unsubscribe();
        stopCounterDown();
    }

    /**
     * A one-second CountDownTimer that reports whole minutes and seconds left. As an inner class
     * it reads the presenter's current view on each callback and skips the update when none is
     * attached.
     */
    private class CounterDown extends CountDownTimer {

        /**
         * @param millisInFuture The time to run the timer until in milli seconds
         */
        public CounterDown(long millisInFuture) {
            super(millisInFuture, 1 * 1000); // 1 second
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops partial seconds: 125,900 ms gives 125 s, shown as 2 minutes 5
            // seconds.
            long time = millisUntilFinished / 1000;
            long minute = time / 60;
            long second = time % 60;
            if (getMvpView() != null) {
                getMvpView().onTick(minute, second);
            }
        }

        @Override
        public void onFinish() {
            // The display ends on 0 minutes 0 seconds, the same as the already-expired case in
            // startCounterDown.
            if (getMvpView() != null) {
                getMvpView().onTick(0, 0);
            }
        }
    }
}
