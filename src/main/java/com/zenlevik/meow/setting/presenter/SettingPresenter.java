/*
 * Drives the settings screen. On init it subscribes to bus events, loads the installed non-hidden
 * apps, checks for bound devices and shows the operating device name, sending each result to the
 * SettingView. Later events rerun those loaders or send single updates, so the view follows device
 * binding, renames, app installs and plugin failures. openPlugin chooses, for a tapped app,
 * between launching a local plugin and starting a download, based on install state, a stored
 * plugin record and the network. Field-injected helpers are set only after the constructor
 * returns, and destroy calls the bus's unsubscribe to match the subscriptions made in init.
 */
package com.zenlevik.meow.setting.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zenlevik.api.push.CommonPushReq;
import com.zenlevik.api.push.PushMessage;
import com.zenlevik.api.push.PushService;
import com.zenlevik.api.setting.system.AppsBean;
import com.zenlevik.api.store.AppBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.preference.ConfigPreference;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.CommonUtils;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.common.utils.UpdateHelper;
import com.zenlevik.meow.db.model.AppModel;
import com.zenlevik.meow.db.model.DeviceModel;
import com.zenlevik.meow.db.model.PluginModel;
import com.zenlevik.meow.db.repository.AppRepository;
import com.zenlevik.meow.db.repository.DeviceRepository;
import com.zenlevik.meow.db.repository.PluginRepository;
import com.zenlevik.meow.event.AppInstallEvent;
import com.zenlevik.meow.event.BindNewDeviceEvent;
import com.zenlevik.meow.event.DeviceChangeEvent;
import com.zenlevik.meow.event.DeviceRefreshEvent;
import com.zenlevik.meow.event.PluginInstallEvent;
import com.zenlevik.meow.event.ReloadHomeEvent;
import com.zenlevik.meow.event.ShowDeviceGuideEvent;
import com.zenlevik.meow.plugin.PluginHelper;
import com.zenlevik.meow.setting.bean.SettingItemBean;
import com.zenlevik.meow.setting.view.SettingView;
import com.zenlevik.meow.store.AppStoreHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class SettingPresenter extends BasePresenter<SettingView> {
    private static final String TAG = "SettingPresenter";

    private Context context;

    private RxEventBus eventBus;

    private PushService pushService;

    private DeviceRepository deviceRepository;

    private AppRepository appRepository;

    private PluginRepository pluginRepository;

    /**
     * Field-injected by SettingPresenter_MembersInjector after the constructor has run, so it is
     * still null inside the constructor; it is package-private so the injector can assign it
     * directly.
     */
    @Inject
    UpdateHelper updateHelper;

    private PluginHelper pluginHelper;

    private ConfigPreference configPreference;

    private UserPreference userPreference;

    /**
     * Set the same way as updateHelper, after construction; openPlugin and
     * processPluginInstallEvent depend on it.
     */
    @Inject
    AppStoreHelper appStoreHelper;

    @Inject
    public SettingPresenter(Context context, RxEventBus eventBus, PushService pushService,
                            AppRepository appRepository, PluginRepository pluginRepository,
                            DeviceRepository deviceRepository, PreferenceFactory preferenceFactory,
                            PluginHelper pluginHelper) {
        this.context = context;
        this.eventBus = eventBus;
        this.pushService = pushService;
        this.appRepository = appRepository;
        this.pluginRepository = pluginRepository;
        this.deviceRepository = deviceRepository;
        this.pluginHelper = pluginHelper;
        // Both preference objects are built once per presenter from the factory; the loaders below
        // read them on each call.
        configPreference = preferenceFactory.create(ConfigPreference.class);
        userPreference = preferenceFactory.create(UserPreference.class);
    }

    /**
     * Order matters: getAllApps always hides the empty view, then getAllDevices can show it again
     * when there is no device. With the two swapped, an empty device list would end with the empty
     * view hidden.
     */
    public void init() {
        registerEventBus();
        getAllApps();
        getAllDevices();
        getDeviceName();
    }

    /**
     * Falls back to the default device name string when the stored operating device name is null
     * or empty, which TextUtils.isEmpty covers both of.
     */
    private void getDeviceName() {
        String deviceName = context.getString(R.string.default_device_name);
        if (!TextUtils.isEmpty(userPreference.getOperatingDeviceName())) {
            deviceName = userPreference.getOperatingDeviceName();
        }
        getMvpView().onGetDeviceNameSuccess(deviceName);
    }

    /**
     * Builds one SettingItemBean per installed app not marked hidden; with no operating device id
     * the list stays empty, and the view still receives that empty list.
     */
    private void getAllApps() {
        List<SettingItemBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(userPreference.getOperatingDeviceId())) {
            List<AppModel> appModelList = appRepository.getInstalledAppsByHidden(false);

            for (AppModel appModel : appModelList) {
                list.add(new SettingItemBean(appModel));
            }
        }
        getMvpView().onGetAppsSuccess(list);
        // Always hides the empty view here; only getAllDevices turns it back on, so code that
        // needs the empty state must call that afterwards.
        getMvpView().showEmptyView(false);
    }

    /**
     * Only ever shows the empty view, for a null or empty device list; it never hides it and
     * leaves that to getAllApps.
     */
    private void getAllDevices() {
        List<DeviceModel> deviceModelList = deviceRepository.getAllDevices();
        if (deviceModelList == null || deviceModelList.isEmpty()) {
            getMvpView().showEmptyView(true);
        }
    }

    /**
     * AppInstallEvent and DeviceRefreshEvent handlers are observed on the Android main thread; the
     * other subscriptions pass no scheduler, so they use whatever delivery the bus defaults to.
     */
    private void registerEventBus() {
        eventBus.subscribe(DeviceChangeEvent.class, this::processDeviceChangeEvent);
        eventBus.subscribe(AppInstallEvent.class, AndroidSchedulers.mainThread(), this::processAppInstallEvent);
        eventBus.subscribe(PluginInstallEvent.class, this::processPluginInstallEvent);
        eventBus.subscribe(BindNewDeviceEvent.class, this::processBindNewDeviceEvent);
        eventBus.subscribe(ShowDeviceGuideEvent.class, e -> getMvpView().showDeviceGuide());
        eventBus.subscribe(DeviceRefreshEvent.class, AndroidSchedulers.mainThread(), event -> {
            handleRefreshDevice();
        });
        eventBus.subscribe(ReloadHomeEvent.class, e -> getAllApps());
    }

    private void handleRefreshDevice() {
        getAllDevices();
    }

    /**
     * The name is refreshed for every change. A rename or a no-devices change stops there, and the
     * no-devices case also shows the empty view. Any other change reloads the app list and then
     * the device check.
     */
    private void processDeviceChangeEvent(DeviceChangeEvent event) {
        getDeviceName();
        if (event.isRename() || event.isHasNoDevices()) {
            if (event.isHasNoDevices()) {
                getMvpView().showEmptyView(true);
            }
            return;
        }
        getAllApps();
        getAllDevices();
    }

    /**
     * A new binding can change the name, the apps and the device count, so all three loaders
     * rerun, in the same app-then-device order as init.
     */
    private void processBindNewDeviceEvent(BindNewDeviceEvent event) {
        getDeviceName();
        getAllApps();
        getAllDevices();
    }

    /**
     * Order code 103 reports an uninstall of the package and 102 reports an install failure. Every
     * code other than 102, including 103, goes to the else branch. If the event carries an
     * AppBean, that branch builds an item from its package, name, icon, version, download URL and
     * size, with a number from generateMaxNumber, and passes it to onInstallApp.
     */
    private void processAppInstallEvent(AppInstallEvent event) {
        AppBean appInfo = event.getAppBean();
        if (event.getOrder() == 103) {
            getMvpView().onUninstallSuccess(event.getPackageName());
        }
        if (event.getOrder() == 102) {
            getMvpView().onInstallAppFail(event.getPackageName());
        } else {
            if (appInfo != null) {
                AppsBean dataBean = new AppsBean(appInfo.getPackageName(), appInfo.getName(),
                        appInfo.getIconUrl(), null,
                        appInfo.getVersionCode(), true,
                        appInfo.getDownloadUrl(), false, appRepository.generateMaxNumber(),
                        appInfo.getApkSize());
                AppModel appModel = new AppModel(dataBean);
                SettingItemBean itemBean = new SettingItemBean(appModel);
                getMvpView().onInstallApp(itemBean);
            }
        }
    }


    /**
     * Only order codes 106 and 108 produce a message; the app name comes from the store helper's
     * lookup by package, and nothing is shown when that lookup returns null.
     */
    private void processPluginInstallEvent(PluginInstallEvent event) {
        int order = event.getOrder();
        if (order == 106 || order == 108) {
            AppBean appBean = appStoreHelper.queryAppInfo(event.getPackageName());
            if (appBean != null) {
                getMvpView().showMsg(context.getString(R.string.store_install_fail, appBean.getName()));
            }
        }
    }

    /**
     * Returns true when the plugin was opened, when the network was found unavailable, or when the
     * plugin service is not initialised; every download or dialog path falls through to return
     * false. The stored PluginModel is fetched up front but only consulted when the plugin is not
     * installed.
     */
    public boolean openPlugin(Activity activity, SettingItemBean itemBean) {
        boolean result = false;
        AppModel appModel = itemBean.getAppModel();
        PluginModel pluginModel = pluginRepository.queryPluginModel(appModel.packageName);
        if (pluginHelper.checkPluginServiceInit()) {
            if (pluginHelper.checkInstalled(appModel.packageName)) {
                // Installed and not needing an update for the item's versionCode: it is launched
                // and the launcher side is notified, with no network check.
                if (!pluginHelper.needUpdate(appModel.packageName, appModel.versionCode)) {
                    pluginHelper.openPlugin(activity, appModel.packageName);
                    // tell launcher what app is opening
                    openDeviceApp(itemBean);
                    return true;
                } else {
                    // Outdated install: with no network only an error message is shown. On Wi-Fi
                    // the update download (update=true) starts at once; otherwise the dialog is
                    // shown, flagged as an update.
                    if (!CommonUtils.isNetworkAvailable(context)) {
                        getMvpView().showMsg(context.getString(R.string.setting_network_error));
                        return true;
                    }

                    if (CommonUtils.isWifiConnected(context)) {
                        downloadPlugin(true, appModel.packageName, appModel.downloadUrl);
                    } else {
                        getMvpView().showDownloadPluginDialog(true, appModel);
                    }
                }
            } else if (pluginModel != null) {
                // Not installed but a plugin record exists. If the item's version is no newer than
                // the record's, e.g. item 5 against record 5, the preloaded plugin is downloaded
                // with no network check. A newer item version, e.g. 6 against 5, follows the
                // network rules, downloading with update=true on Wi-Fi but showing the dialog
                // flagged as not an update.
                if (appModel.versionCode <= pluginModel.versionCode) {
                    downloadPreloadPlugin(pluginModel);
                } else if (appModel.versionCode > pluginModel.versionCode) {
                    if (!CommonUtils.isNetworkAvailable(context)) {
                        getMvpView().showMsg(context.getString(R.string.setting_network_error));
                        return true;
                    }

                    if (CommonUtils.isWifiConnected(context)) {
                        downloadPlugin(true, appModel.packageName, appModel.downloadUrl);
                    } else {
                        getMvpView().showDownloadPluginDialog(false, appModel);
                    }
                }
            } else {
                // Neither installed nor recorded: an error message when offline, a fresh download
                // (update=false) on Wi-Fi, otherwise the dialog.
                if (!CommonUtils.isNetworkAvailable(context)) {
                    getMvpView().showMsg(context.getString(R.string.setting_network_error));
                    return true;
                }

                if (CommonUtils.isWifiConnected(context)) {
                    downloadPlugin(false, appModel.packageName, appModel.downloadUrl);
                } else {
                    getMvpView().showDownloadPluginDialog(false, appModel);
                }
            }
        } else {
            // Plugin service not ready: nothing is opened or downloaded, yet true is returned.
            result = true;
        }
        return result;
    }

    private void downloadPreloadPlugin(PluginModel pluginModel) {
        appStoreHelper.downloadPlugin(pluginModel);
    }

    public void downloadPlugin(boolean update, String packageName, String downloadUrl) {
        appStoreHelper.downloadPlugin(update, packageName, downloadUrl);
    }

    private void testPlugin(Activity activity, SettingItemBean itemBean) {
        openDeviceApp(itemBean);
        boolean success = pluginHelper.testPlugin(activity, itemBean.getAppModel().packageName);
        if (!success) {
            getMvpView().showMsg("测试模式，应用未安装");
        }
    }

    /**
     * Sends a push whose message carries code 1000, the launcher package string and the opened
     * app's package. The request runs through BasePresenter's applySchedulers and its outcome is
     * only logged, so a failed push never reaches the view.
     */
    private void openDeviceApp(SettingItemBean itemBean) {
        PushMessage extrasBean = new PushMessage(1000, "com.zenlevik.launcher", itemBean.getAppModel().packageName);
        CommonPushReq pushDeviceReq = new CommonPushReq(extrasBean);
        pushService.sendPush(pushDeviceReq).compose(applySchedulers()).subscribe(
                resp -> StockholmLogger.d(TAG, "push success"),
                e -> StockholmLogger.d(TAG, "push error"));
    }

    /**
     * Prompts only when the stored new version number exceeds 6 and the update is marked forced,
     * e.g. 7 with force prompts while 6, or any version without force, shows nothing.
     */
    public void checkUpdate() {
        if (configPreference.getNewVersion() > 6 && configPreference.isNewVersionForce()) {
            getMvpView().onNewVersionFound(configPreference.getNewVersionName(), configPreference.getNewVersionDesc());
        }

    }

    /**
     * Starts the download and then registers a listener that forwards failure to the view's
     * onDownloadFail; success is not reported from here.
     */
    public void doUpdate() {
        updateHelper.doDownload();
        updateHelper.setDownloadListener(() -> getMvpView().onDownloadFail());
    }

    /**
     * Calls the bus's unsubscribe to match the subscriptions made in registerEventBus, whose
     * handlers all call getMvpView.
     */
    public void destroy() {
        eventBus.unsubscribe();
    }

}
