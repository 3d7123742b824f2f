/*
 * Runs the app's startup sync with the server and reports the outcome through InitialListener.
 * init() first checks the network, then requests the bound device list and, separately, the update
 * info. A non-empty device list is saved to DeviceRepository and UserPreference, the LAN lookup
 * service is started, and doInit() loads the installed apps and the user's customization. A
 * successful app-list response stores the apps, starts the system and display config requests, and
 * reports onInitialComplete without waiting for them. Every request runs on the io scheduler; all
 * but the device list deliver their results on the main thread.
 */
package com.zenlevik.meow.common;

import android.content.Context;
import android.content.Intent;

import com.zenlevik.api.account.customization.CustomizationBean;
import com.zenlevik.api.account.customization.CustomizationService;
import com.zenlevik.api.display.DisplayService;
import com.zenlevik.api.setting.system.AppsBean;
import com.zenlevik.api.setting.system.DeviceListData;
import com.zenlevik.api.setting.system.MobileUpdateBean;
import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.preference.AppConfigPreference;
import com.zenlevik.meow.common.preference.ConfigPreference;
import com.zenlevik.meow.common.preference.CustomizationPreference;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.NetworkUtils;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.db.DeviceModelConvert;
import com.zenlevik.meow.db.model.DeviceModel;
import com.zenlevik.meow.db.repository.AppRepository;
import com.zenlevik.meow.db.repository.DeviceRepository;
import com.zenlevik.meow.event.AppConfigSyncedEvent;
import com.zenlevik.meow.event.DeviceRefreshEvent;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InitialManager {

    private static final String TAG = "InitialManager";
    /**
     * Null until setListener is called; each report checks for null, and the field is read when a
     * response arrives, so it must be set before init() for the first results to be seen.
     */
    private InitialListener listener;
    private Context context;
    private DisplayService displayService;
    private SystemService systemService;
    private CustomizationService customizationService;
    private ConfigPreference preference;
    private UserPreference userPreference;
    private DeviceRepository deviceRepository;
    private AppRepository appRepository;
    private AppConfigPreference appConfigPreference;
    private CustomizationPreference customizationPreference;
    private RxEventBus eventBus;

    /**
     * Each preference object is created once here and shared by all later callbacks.
     */
    @Inject
    public InitialManager(Context context, PreferenceFactory preferenceFactory, DisplayService displayService,
                          AppRepository appRepository, DeviceRepository deviceRepository,
                          SystemService systemService, CustomizationService customizationService,
                          RxEventBus eventBus) {
        this.context = context;
        this.displayService = displayService;
        this.appRepository = appRepository;
        this.deviceRepository = deviceRepository;
        this.systemService = systemService;
        this.customizationService = customizationService;
        this.eventBus = eventBus;
        this.preference = preferenceFactory.create(ConfigPreference.class);
        this.userPreference = preferenceFactory.create(UserPreference.class);
        this.appConfigPreference = preferenceFactory.create(AppConfigPreference.class);
        this.customizationPreference = preferenceFactory.create(CustomizationPreference.class);
    }


    public void init() {
        // Without a network neither the device list nor the update check is requested; only
        // onInitialFiled is reported.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            if (listener != null) {
                listener.onInitialFiled();
            }
            return;
        }
        getBindDevices(true);
        // Runs alongside the device request; its result only fills preferences and never reaches
        // the listener.
        checkUpdate(); //检查app版本更新
    }

    /**
     * 获取绑定设备列表信息
     *
     * @param initAllApps 是否需要进一步加载用户信息、APP配置、系统配置信息
     */
    public void getBindDevices(final boolean initAllApps) {
        StockholmLogger.d(TAG, "get bind clocks.");
        // No observeOn is applied, so this success branch, including onHasNoDevice and the
        // repository writes, runs on the io scheduler.
        systemService.getDeviceList()
                .subscribeOn(Schedulers.io())
                .subscribe(resp -> {
                    // A failed response or an error during init reports onInitialFiled, on the main
                    // thread like its other reports.
                    if (resp.isSuccessful()) {
                        DeviceListData data = resp.body().getData();
                        // A null data body or a null list falls into the no-device branch, just
                        // like an empty list.
                        List<DeviceListData.DeviceBean> list = data != null ? data.getList() : null;
                        if (list != null && list.size() != 0) {
                            DeviceListData.ActiveBean activeBean = data.getActive();
                            // Bound devices are converted to models and saved before the active
                            // device becomes the operating one.
                            List<DeviceModel> deviceModels = DeviceModelConvert.toModelList(list);
                            deviceRepository.save(deviceModels);
                            userPreference.setOperatingDeviceId(activeBean.getUuid());
                            userPreference.setOperatingDeviceName(activeBean.getName());
                            userPreference.setOperatingDeviceOwnership(activeBean.getOwnership());
                            // The LAN lookup looks for the operating device just stored.
                            startNsdService();
                            // The guide flag is stored before doInit() because handleGetAppSuccess
                            // later reads it back for onInitialComplete.
                            preference.setShowDeviceGuide(activeBean.isGuide());
                            preference.setEnableAutoDisplay(activeBean.isEnableAutoDisplay());
                            // With initAllApps false only the device data is refreshed, and a
                            // DeviceRefreshEvent is posted on the event bus for its subscribers.
                            if (initAllApps) {
                                doInit();
                            } else {
                                eventBus.post(new DeviceRefreshEvent());
                            }
                        } else {
                            // With no bound device the operating id and name are blanked,
                            // onHasNoDevice is reported, and both local repositories are cleared.
                            userPreference.setOperatingDeviceId("");
                            userPreference.setOperatingDeviceName("");
                            if (listener != null) {
                                listener.onHasNoDevice();
                            }
                            deviceRepository.clearAll();
                            appRepository.clearAll();
                        }
                    } else {
                        reportInitialFailed(initAllApps);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    reportInitialFailed(initAllApps);
                });
    }

    /**
     * During init, a device list that could not be had is reported as onInitialFiled, posted to
     * the main thread like the other reports.
     */
    private void reportInitialFailed(boolean initAllApps) {
        // A refresh with initAllApps false fails silently; nothing is reported.
        if (initAllApps && listener != null) {
            // The device-list subscription has no observeOn, so the report is scheduled on the
            // main thread here.
            AndroidSchedulers.mainThread().createWorker().schedule(listener::onInitialFiled);
        }
    }

    public void doInit() {
        // The two requests run independently; only the app-list path reports completion, so
        // customization may arrive after onInitialComplete.
        getInstalledApps();
        getUserCustomization();

    }

    /**
     * 获取用户信息
     */
    private void getUserCustomization() {
        customizationService.queryCustomization()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // Needs both an HTTP success and a success flag in the body before the five
                    // fields are copied; any other outcome changes nothing.
                    if (resp.isSuccessful() && resp.body().isSuccess()) {
                        CustomizationBean bean = resp.body().getData();
                        customizationPreference.setLocation(bean.getLocation());
                        customizationPreference.setSex(bean.getSex());
                        customizationPreference.setAge(bean.getAge());
                        customizationPreference.haveChild(bean.getHaveChildren());
                        customizationPreference.setPlateNo(bean.getTailPlateNumber());
                    }
                }, Throwable::printStackTrace);
    }


    /**
     * 获取当前设备预安装的app列表
     */
    private void getInstalledApps() {
        systemService.getInstalledApps()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // Only the HTTP status is checked here; an error status reports
                    // onInitialFiled.
                    if (resp.isSuccessful()) {
                        handleGetAppSuccess(resp.body().getData());
                    } else {
                        if (listener != null) {
                            listener.onInitialFiled();
                        }
                    }
                }, throwable -> {
                    StockholmLogger.e(TAG, throwable.getMessage());
                    if (listener != null) {
                        listener.onInitialFiled();
                    }
                });
    }

    private void handleGetAppSuccess(List<AppsBean> appsBeanList) {
        // An empty list skips saving apps and loading configs but still reports completion.
        if (!appsBeanList.isEmpty()) {
            appRepository.initInstalledApps(appsBeanList);
            // Both config requests are asynchronous, so onInitialComplete below can fire before
            // their results are saved.
            initClockConfig();
        }
        if (listener != null) {
            listener.onInitialComplete(preference.showDeviceGuide());
        }
    }

    //加载时钟或音响的配置
    private void initClockConfig() {
        getSystemConfig();
        getDisplayConfig();
    }

    /**
     * 获取系统配置
     */
    private void getSystemConfig() {
        systemService.getSystemConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccessful()) {
                        // The config data is saved as its toString text, then AppConfigSyncedEvent
                        // is posted so subscribers know it changed.
                        appConfigPreference.setSystemConfig(resp.body().getData().toString());
                        eventBus.post(new AppConfigSyncedEvent());
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 获取时钟/音响的配置
     */
    private void getDisplayConfig() {
        displayService.getDisplayConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccessful() && resp.body().isSuccess()) {
                        // Only the auto-display flag from the display config is kept.
                        appConfigPreference.openAutoDisplay(resp.body().getData().isOpenAutoDisplay());
                    }
                }, Throwable::printStackTrace);
    }

    private void startNsdService() {
        // Started after each saved device list; MobileNsdService then reads the operating device
        // id stored just before.
        Intent intentService = new Intent(context, MobileNsdService.class);
        context.startService(intentService);
    }

    /**
     * 检查app是否有更新
     */
    private void checkUpdate() {
        systemService.checkUpdate(6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // Only the HTTP status is checked; the five update fields are then written to
                    // ConfigPreference.
                    if (resp.isSuccessful()) {
                        MobileUpdateBean updateBean = resp.body().getData();
                        StockholmLogger.i(TAG, "new version found:" + updateBean.getVersionCode());
                        preference.setNewVersionName(updateBean.getVersionName());
                        preference.setNewVersion(updateBean.getVersionCode());
                        preference.setNewVersionDesc(updateBean.getDescription());
                        preference.setNewVersionUrl(updateBean.getDownloadUrl());
                        preference.setNewVersionForce(updateBean.isForced());
                    } else {
                        StockholmLogger.e(TAG, "check update fail");
                    }
                }, throwable -> StockholmLogger.e(TAG, "check update error:" + throwable.getMessage()));
    }


    public void setListener(InitialListener listener) {
        this.listener = listener;
    }


    /**
     * Callbacks for the outcomes of init(): completion with the stored guide flag, failure, or no
     * bound device.
     */
    public interface InitialListener {

        void onInitialComplete(boolean showGuide);

        void onInitialFiled();

        void onHasNoDevice();
    }
}
