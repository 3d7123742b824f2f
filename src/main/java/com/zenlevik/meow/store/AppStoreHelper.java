/*
 * Coordinates getting store apps onto the device as plugins: a server request yields a download
 * URL, FileDownloader fetches the APK to the plugin path, and PluginHelper installs, updates or
 * uninstalls it, calling back into this class through PluginListener. Progress is reported two
 * ways: statusMap records the latest DOWNLOAD_STATE per package for polling, while
 * DownLoadCallback pushes each change to the AppHolder registered in taskMap. Failures and
 * mobile-data use open AppStoreErrorDialog as a new-task activity. The user's choice comes back as
 * a StoreErrorDialogClickEvent on the bus and resumes the flow in onConformClick or onCancelClick.
 * Results are announced on the bus as AppInstallEvent or PluginInstallEvent with numeric order
 * codes.
 */
package com.zenlevik.meow.store;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.zenlevik.api.base.BaseResponse;
import com.zenlevik.api.setting.system.AppsBean;
import com.zenlevik.api.store.AppBean;
import com.zenlevik.api.store.AppStoreService;
import com.zenlevik.api.store.MobileInstallDataBean;
import com.zenlevik.api.store.StoreOperateAppReq;
import com.zenlevik.meow.R;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.CommonUtils;
import com.zenlevik.meow.db.model.AppModel;
import com.zenlevik.meow.db.model.AppStoreModel;
import com.zenlevik.meow.db.model.PluginModel;
import com.zenlevik.meow.db.repository.AppRepository;
import com.zenlevik.meow.db.repository.AppStoreRepository;
import com.zenlevik.meow.event.AppInstallEvent;
import com.zenlevik.meow.event.PluginInstallEvent;
import com.zenlevik.meow.event.StoreErrorDialogClickEvent;
import com.zenlevik.meow.plugin.PluginHelper;
import com.zenlevik.meow.plugin.PluginListener;
import com.zenlevik.meow.setting.AppHolder;
import com.zenlevik.meow.store.model.DownloadInfo;
import com.zenlevik.meow.store.model.RetryBean;
import com.zenlevik.meow.store.model.WifiBean;
import com.zenlevik.meow.widget.AppStoreErrorDialog;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * App Stroe Helper
 * 1. command by service
 * 2. plugin
 * 3. download
 * 3. db
 */
@Singleton
public class AppStoreHelper implements PluginListener {

    private static final String TAG = "AppStoreHelper";

    private Context context;
    private RxEventBus eventBus;
    private PluginHelper pluginHelper;
    private AppRepository appRepository;
    private AppStoreService appStoreService;
    private AppStoreRepository storeRepository;

    @Inject
    public AppStoreHelper(Context context, RxEventBus eventBus, PluginHelper pluginHelper, AppRepository appRepository,
                          AppStoreService appStoreService, AppStoreRepository storeRepository) {
        this.context = context;
        this.eventBus = eventBus;
        this.pluginHelper = pluginHelper;
        this.appRepository = appRepository;
        this.appStoreService = appStoreService;
        this.storeRepository = storeRepository;

        // Registers this helper so that install, update, uninstall and copy results from
        // PluginHelper reach the on-Plugin callbacks below.
        this.pluginHelper.setListener(this);
        registerEventBus();
    }

    private void registerEventBus() {
        // Dialog buttons reach this helper only through the bus; the event carries the dialog type
        // and its WifiBean or RetryBean, so no dialog state is kept in this class.
        eventBus.subscribe(StoreErrorDialogClickEvent.class, event -> {
            if (event.isConfirm()) {
                onConformClick(event.getType(), event.getWifiBean(), event.getRetryBean());
            } else {
                onCancelClick(event.getType(), event.getWifiBean(), event.getRetryBean());
            }
        });
    }

    /**
     * LOADING is set while waiting for the server, a copy or an install, PROGRESS once a download
     * is pending, and NONE when a flow has finished or been abandoned; getDownloadStatus returns
     * null for a package never seen.
     */
    public enum DOWNLOAD_STATE {
        LOADING, PROGRESS, NONE
    }

    private WifiDialogCallback wifiDialogCallback;

    public interface WifiDialogCallback {
        void onConfirm();
    }

    public void setWifiDialogCallback(WifiDialogCallback wifiDialogCallback) {
        this.wifiDialogCallback = wifiDialogCallback;
    }

    /**
     * Optional; every state update below checks it for null and skips both the callback and the
     * statusMap write when it is unset, so getDownloadStatus only reflects changes made while a
     * callback was registered.
     */
    private DownLoadCallback downLoadCallback;

    public void setDownLoadCallback(DownLoadCallback downLoadCallback) {
        this.downLoadCallback = downLoadCallback;
    }

    public interface DownLoadCallback {
        void onDownLoadStateChanged(String packageName, AppHolder holder, DOWNLOAD_STATE state);

        void onDownLoadProgressChanged(AppHolder holder, int progress);
    }

    /**
     * Keyed by package name, so registering a second holder for the same package replaces the
     * first; lookups for packages without a holder return null, and that null is passed on to
     * DownLoadCallback.
     */
    private Map<String, AppHolder> taskMap = new ArrayMap<>();

    /**
     * 每个packageName只有一个任务
     */
    public void updateViewHolder(AppHolder holder) {
        // The key is taken from the holder's item bean, which must carry an app model.
        taskMap.put(holder.getItemBean().getAppModel().packageName, holder);
    }

    /**
     * 安装卸载停止后移除这里的数据
     */
    private void removeTaskForViewHolder(String packageName) {
        taskMap.remove(packageName);
    }

    /**
     * Entries are overwritten but never removed, so a finished package keeps reporting NONE.
     */
    private Map<String, DOWNLOAD_STATE> statusMap = new ArrayMap<>();

    public DOWNLOAD_STATE getDownloadStatus(String packageName) {
        return statusMap.get(packageName);
    }

    /**
     * push
     */
    public void handlePushOrder(int order, String packageName) {
        StockholmLogger.d(TAG, order + "--" + packageName);
        // Each push order maps to one action: 101 installs the downloaded plugin as a manual
        // install, 102 opens the retry dialog as an app-install failure, 103 announces and then
        // uninstalls, 104 only announces; any other order is ignored.
        switch (order) {
            case 101:
                installPlugin(false, packageName);
                break;
            case 102:
                showRetryDialog(packageName, true);
                break;
            case 103:
                eventBus.post(new AppInstallEvent(order, packageName));
                uninstallPlugin(packageName);
                break;
            case 104:
                eventBus.post(new AppInstallEvent(order, packageName));
                break;
        }
    }

    /**
     * listener: plugin install cb
     */
    @Override
    public void onPluginInstalled(boolean success, boolean autoInstall, String packageName) {
        StockholmLogger.d(TAG, "onPluginInstalled: success: " + success + ", autoInstall: " + autoInstall +
                "--" + packageName);

        // 安装失败时再次检查是否已安装
        if (!success) {
            success = pluginHelper.checkInstalled(packageName);
        }

        // A successful install resets the UI to NONE; a failed one leaves the state unchanged
        // here.
        if (downLoadCallback != null && success) {
            statusMap.put(packageName, DOWNLOAD_STATE.NONE);
            downLoadCallback.onDownLoadStateChanged(packageName, taskMap.get(packageName), DOWNLOAD_STATE.NONE);
        }

        // A failed manual install is offered as a plugin retry (appInstallFail false), so
        // confirming downloads the APK again instead of asking the server.
        if (!success && !autoInstall) {
            showRetryDialog(packageName, false);
        }

        // Auto-installed plugins report through PluginInstallEvent instead, with 105 on success
        // and 106 on failure, and drop their holder either way.
        if (autoInstall) {
            removeTaskForViewHolder(packageName);

            int order = success ? 105 : 106;
            eventBus.post(new PluginInstallEvent(order, packageName));
        }
    }

    @Override
    public void onPluginUpdated(boolean success, String packageName) {
        StockholmLogger.d(TAG, "onPluginUpdated: " + success + "--" + packageName);
        // Unlike install, an update resets the UI to NONE even when it failed, and always drops
        // the holder and posts 107 or 108.
        if (downLoadCallback != null) {
            statusMap.put(packageName, DOWNLOAD_STATE.NONE);
            downLoadCallback.onDownLoadStateChanged(packageName, taskMap.get(packageName), DOWNLOAD_STATE.NONE);
        }

        removeTaskForViewHolder(packageName);

        int order = success ? 107 : 108;
        eventBus.post(new PluginInstallEvent(order, packageName));
    }

    @Override
    public void onPluginUninstall(boolean success, String packageName) {
        // Ignores the success flag and only deletes the APK kept at the plugin path, if it exists.
        deletePlugin(packageName);
    }

    /**
     * copy预置插件
     */
    @Override
    public void onPluginCopyFinish(boolean success, String packageName) {
        StockholmLogger.d(TAG, "onPluginCopyFinish: " + success + "--" + packageName);
        // A successful copy of a preset plugin from assets goes straight to installation; a failed
        // copy resets to NONE and posts 106, as a failed auto-install does.
        if (success) {
            installPreloadPlugin(packageName);
        } else {
            if (downLoadCallback != null) {
                statusMap.put(packageName, DOWNLOAD_STATE.NONE);
                downLoadCallback.onDownLoadStateChanged(packageName, taskMap.get(packageName), DOWNLOAD_STATE.NONE);
            }

            removeTaskForViewHolder(packageName);
            eventBus.post(new PluginInstallEvent(106, packageName));
        }
    }

    /**
     * dialog操作
     */
    public void installApp(AppBean appBean) {
        // 使用流量时先提示
        boolean show = showUseWiFiDialog(false, appBean);
        // When the mobile-data dialog was shown, the install resumes from onConformClick after the
        // user confirms, so nothing more happens here.
        if (show) return;

        if (wifiDialogCallback != null) {
            wifiDialogCallback.onConfirm();
        }

        // retryInstall is false, so the install event and the LOADING state are emitted.
        requestDeviceInstall(false, appBean);
    }

    private void requestDeviceReInstall(String packageName) {
        // Rebuilds the AppBean cached in the store repository by an earlier install request, since
        // the retry dialog carries only the package name.
        final AppBean appBean = queryAppInfo(packageName);

        // 使用流量时先提示
        boolean show = showUseWiFiDialog(true, appBean);
        if (show) return;

        // retryInstall true skips re-announcing the install and the LOADING update.
        requestDeviceInstall(true, appBean);
    }

    private void requestDeviceInstall(boolean retryInstall, AppBean appBean) {
        StockholmLogger.d(TAG, "requestDeviceInstall: " + retryInstall + "--" + appBean.getPackageName());

        final String packageName = appBean.getPackageName();

        if (!retryInstall) {
            // 重试不走这里
            eventBus.post(new AppInstallEvent(appBean));

            if (downLoadCallback != null) {
                statusMap.put(packageName, DOWNLOAD_STATE.LOADING);
                downLoadCallback.onDownLoadStateChanged(packageName, taskMap.get(packageName), DOWNLOAD_STATE.LOADING);
            }
        }

        // The request runs on the IO scheduler and its result on the main thread, so the
        // repository writes, dialogs and downloads in the handlers start from the main thread.
        appStoreService.mobileInstallApp(new StoreOperateAppReq(packageName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // Success needs both an HTTP success and a success flag in the body; if either
                    // fails, the retry dialog opens as an app-install failure, whose confirm
                    // repeats this request.
                    if (resp.isSuccessful() && resp.body().isSuccess()) {
                        BaseResponse<MobileInstallDataBean> response = resp.body();
                        String downloadUrl = response.getData().getDownloadUrl();
                        appBean.setDownloadUrl(downloadUrl);

                        // Starts a plain download with all flags false: on completion the plugin
                        // is neither installed nor updated, so installation waits for push order
                        // 101, the only caller of installPlugin(false, ...).
                        downloadPlugin(packageName, downloadUrl);

                        storeRepository.updateAppState(packageName, AppState.INSTALLING);
                        // The AppBean, now holding the download URL, is stored as a string so
                        // queryAppInfo can rebuild it later for retries, the dialog title and
                        // addAppToDB.
                        storeRepository.updateAppInfo(packageName, appBean.toString());
                    } else {
                        showRetryDialog(packageName, true);
                    }
                }, e -> {
                    StockholmLogger.e(TAG, e.toString());

                    // A network error, unlike an unsuccessful response, marks the app uninstalled
                    // and posts 102 without any dialog.
                    storeRepository.updateAppState(packageName, AppState.UNINSTALLED);
                    eventBus.post(new AppInstallEvent(102, packageName));
                });
    }

    public void requestDeviceUninstall(String packageName) {
        appStoreService.mobileUninstallApp(new StoreOperateAppReq(packageName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // Only failure is reported, as order 104; a successful uninstall request posts
                    // nothing here.
                    if (!resp.isSuccessful() || !resp.body().isSuccess()) {
                        eventBus.post(new AppInstallEvent(104, packageName));
                    }
                }, e -> {
                    StockholmLogger.e(TAG, e.toString());
                    eventBus.post(new AppInstallEvent(104, packageName));
                });
    }

    /**
     * plugin copy,install
     */
    public void downloadPlugin(PluginModel pluginModel) {
        // The preset path sets LOADING rather than PROGRESS because the APK is copied from assets,
        // not downloaded; onPluginCopyFinish continues the flow.
        if (downLoadCallback != null) {
            statusMap.put(pluginModel.packageName, DOWNLOAD_STATE.LOADING);
            downLoadCallback.onDownLoadStateChanged(pluginModel.packageName, taskMap.get(pluginModel.packageName),
                    DOWNLOAD_STATE.LOADING);
        }

        pluginHelper.copyApkFromAssets(pluginModel.packageName, pluginModel.apkName);
    }

    private void downloadPlugin(String packageName, String downloadUrl) {
        downloadPlugin(false, false, false, packageName, downloadUrl);
    }

    /**
     * Entry point for downloads that install, or with updatePlugin true update, the plugin once
     * complete.
     */
    public void downloadPlugin(boolean updatePlugin, String packageName, String downloadUrl) {
        downloadPlugin(false, true, updatePlugin, packageName, downloadUrl);
    }

    /**
     * Falls back to an empty URL when no AppBean is cached for the package.
     */
    private void reDownloadPlugin(String packageName) {
        String downloadUrl = "";
        AppBean appBean = queryAppInfo(packageName);
        if (appBean != null) {
            downloadUrl = appBean.getDownloadUrl();
        }

        downloadPlugin(true, true, false, packageName, downloadUrl);
    }

    /**
     * The three flags travel with the task as a DownloadInfo tag and decide the ending:
     * updatePlugin takes priority in completed, reDownloadPlugin takes priority in error, and a
     * download with all flags false installs nothing.
     */
    private void downloadPlugin(boolean reDownloadPlugin, boolean autoInstall, boolean updatePlugin, String packageName,
                                String downloadUrl) {
        final DownloadInfo downloadInfo = new DownloadInfo(reDownloadPlugin, autoInstall, updatePlugin, packageName);
        String pluginPath = pluginHelper.getPluginPath(packageName);

        // Forced redownload ignores any existing or partial file at the plugin path, so each call
        // fetches the whole APK again.
        FileDownloader.getImpl().
                create(downloadUrl)
                .setTag(downloadInfo)
                .setPath(pluginPath)
                .setForceReDownload(true)
                .setListener(new FileDownloadSampleListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (downLoadCallback != null) {
                            // Package and flags are read from the task tag, not from the enclosing
                            // method's parameters.
                            DownloadInfo info = (DownloadInfo) task.getTag();
                            statusMap.put(info.getPackageName(), DOWNLOAD_STATE.PROGRESS);
                            downLoadCallback.onDownLoadStateChanged(info.getPackageName(), taskMap.get(info.getPackageName()),
                                    DOWNLOAD_STATE.PROGRESS);
                        }
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (downLoadCallback != null) {
                            DownloadInfo info = (DownloadInfo) task.getTag();
                            // Multiplying as long before dividing avoids int overflow for large
                            // files: 31457280 of 62914560 bytes gives 3145728000 / 62914560 = 50;
                            // an unknown total of 0 or less reports 0.
                            int progress = totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0;
                            downLoadCallback.onDownLoadProgressChanged(taskMap.get(info.getPackageName()), progress);
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        DownloadInfo info = (DownloadInfo) task.getTag();
                        StockholmLogger.e(TAG, info.toString() + "--" + e.toString());

                        String infoPackageName = info.getPackageName();
                        // Only auto-install downloads, which include redownloads, reset the UI to
                        // NONE on failure; a failed plain download keeps its last PROGRESS state
                        // and posts nothing.
                        if (downLoadCallback != null && info.isAutoInstall()) {
                            statusMap.put(infoPackageName, DOWNLOAD_STATE.NONE);
                            downLoadCallback.onDownLoadStateChanged(infoPackageName, taskMap.get(infoPackageName),
                                    DOWNLOAD_STATE.NONE);
                        }

                        // A failed redownload opens the retry dialog again, as a plugin failure,
                        // instead of posting an event.
                        if (info.isReDownloadPlugin()) {
                            showRetryDialog(infoPackageName, false);
                        } else if (info.isAutoInstall()) {
                            if (info.isUpdatePlugin()) {
                                eventBus.post(new PluginInstallEvent(108, infoPackageName));
                            } else {
                                eventBus.post(new PluginInstallEvent(106, infoPackageName));
                            }
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        DownloadInfo info = (DownloadInfo) task.getTag();
                        StockholmLogger.d(TAG, "download finish " + info.toString());

                        String infoPackageName = info.getPackageName();
                        if (downLoadCallback != null) {
                            // After the download, the state returns to LOADING while installation
                            // runs, with progress pinned at 100.
                            statusMap.put(infoPackageName, DOWNLOAD_STATE.LOADING);
                            downLoadCallback.onDownLoadStateChanged(infoPackageName, taskMap.get(infoPackageName),
                                    DOWNLOAD_STATE.LOADING);
                            downLoadCallback.onDownLoadProgressChanged(taskMap.get(infoPackageName), 100);
                        }

                        // An update takes priority; otherwise only auto-install or redownloaded
                        // plugins are installed, and a plain download stops here.
                        if (info.isUpdatePlugin()) {
                            updatePlugin(infoPackageName);
                        } else if (info.isAutoInstall() || info.isReDownloadPlugin()) {
                            installPlugin(true, infoPackageName);
                        }
                    }
                }).start();
    }

    /**
     * 预置插件安装
     */
    private void installPreloadPlugin(String packageName) {
        // Preset plugins are installed with autoInstall true, so their results arrive as
        // PluginInstallEvent rather than AppInstallEvent.
        pluginHelper.installPlugin(true, packageName);
    }

    /**
     * 下载的插件安装
     */
    private void installPlugin(boolean autoInstall, String packageName) {
        // The manual path records the app before installing: it adds the app to the installed
        // list, marks it INSTALLED in the store and posts 101, all before PluginHelper reports
        // whether installation worked.
        if (!autoInstall) {
            addAppToDB(packageName);

            storeRepository.updateAppState(packageName, AppState.INSTALLED);
            eventBus.post(new AppInstallEvent(101, packageName));
        }

        pluginHelper.installPlugin(autoInstall, packageName);
    }

    private void updatePlugin(String packageName) {
        StockholmLogger.d(TAG, "update plugin: " + packageName);
        pluginHelper.updatePlugin(packageName);
    }

    private void uninstallPlugin(String packageName) {
        StockholmLogger.d(TAG, "uninstall plugin success:" + packageName);

        // The database records change first and the holder is dropped after the uninstall request;
        // the APK itself is deleted later in onPluginUninstall.
        storeRepository.updateAppState(packageName, AppState.UNINSTALLED);
        appRepository.deleteInstalledApp(packageName);
        pluginHelper.uninstallPlugin(packageName);

        removeTaskForViewHolder(packageName);
    }

    private void deletePlugin(String packageName) {
        File file = new File(pluginHelper.getPluginPath(packageName));
        // The boolean result of delete is ignored.
        if (file.exists()) {
            file.delete();
        }
    }

    private void addAppToDB(String packageName) {
        AppBean appBean = queryAppInfo(packageName);
        if (appBean != null) {
            // Builds the installed-app record from the cached store info, with a new order number
            // from generateMaxNumber; nothing is added when the package has no cached info.
            AppsBean bean = new AppsBean(appBean.getPackageName(), appBean.getName(), appBean.getIconUrl(), null,
                    appBean.getVersionCode(), true, appBean.getDownloadUrl(),
                    false, appRepository.generateMaxNumber(), appBean.getApkSize());
            AppModel appModel = new AppModel(bean);
            appRepository.addApp(appModel);
        }
    }

    public AppBean queryAppInfo(String packageName) {
        AppStoreModel model = storeRepository.queryApp(packageName);
        // Returns null when the store repository has no row for the package.
        return model != null ? AppBean.get(model.appInfo) : null;
    }

    /**
     * dialog
     */
    private boolean showUseWiFiDialog(boolean retryInstall, AppBean appBean) {
        StockholmLogger.d(TAG, "showUseWiFiDialog: " + retryInstall + "--" + appBean.getPackageName());
        boolean show = false;
        // The dialog appears only on an available network that is not Wi-Fi; with no network at
        // all it returns false and the request goes ahead.
        if (CommonUtils.isNetworkAvailable(context) && !CommonUtils.isWifiConnected(context)) {
            WifiBean wifiBean = new WifiBean(retryInstall, appBean);
            // Dialog type 0 carries a WifiBean and type 1 a RetryBean; the same type numbers come
            // back in the click event handled below.
            Intent intent = AppStoreErrorDialog.newInstance(context, 0, wifiBean, null);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            show = true;
        }

        return show;
    }

    private void showRetryDialog(String packageName, boolean appInstallFail) {
        StockholmLogger.d(TAG, "showRetryDialog, appInstallFail: " + appInstallFail + "--" + packageName);
        // Falls back to a generic app name from resources when no cached info exists.
        String appName = context.getString(R.string.common_app);

        AppBean appBean = queryAppInfo(packageName);
        if (appBean != null) {
            appName = appBean.getName();
        }

        RetryBean retryBean = new RetryBean(appName, packageName, appInstallFail);
        Intent intent = AppStoreErrorDialog.newInstance(context, 1, null, retryBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void onCancelClick(int type, WifiBean wifiBean, RetryBean retryBean) {
        StockholmLogger.d(TAG, "ErrorDialog onCancelClick: type: " + type);

        // Cancelling the data-use dialog posts 102 only for a retry; a cancelled first install
        // posts nothing, because installApp returned before any state was set.
        if (type == 0 && wifiBean != null) {
            if (wifiBean.isRetryInstall()) {
                eventBus.post(new AppInstallEvent(102, wifiBean.getAppBean().getPackageName()));
            }
        } else if (type == 1 && retryBean != null) {
            String packageName = retryBean.getPackageName();

            // Cancelling an app-install retry marks the app uninstalled and posts 102; cancelling
            // a plugin retry only resets the UI to NONE.
            if (retryBean.isAppInstallFail()) {
                storeRepository.updateAppState(packageName, AppState.UNINSTALLED);
                eventBus.post(new AppInstallEvent(102, packageName));
            } else {
                if (downLoadCallback != null) {
                    statusMap.put(packageName, DOWNLOAD_STATE.NONE);
                    downLoadCallback.onDownLoadStateChanged(packageName, taskMap.get(packageName),
                            DOWNLOAD_STATE.NONE);
                }
            }
        }
    }

    private void onConformClick(int type, WifiBean wifiBean, RetryBean retryBean) {
        StockholmLogger.d(TAG, "ErrorDialog onConformClick: type: " + type);

        if (type == 0 && wifiBean != null) {
            // Same order as installApp: the callback runs before the request is sent.
            if (wifiDialogCallback != null) {
                wifiDialogCallback.onConfirm();
            }

            requestDeviceInstall(wifiBean.isRetryInstall(), wifiBean.getAppBean());
        } else if (type == 1 && retryBean != null) {
            // An app-install failure sends a fresh server request with the cached AppBean;
            // otherwise the plugin is downloaded again from its cached URL with auto-install.
            if (retryBean.isAppInstallFail()) {
                requestDeviceReInstall(retryBean.getPackageName());
            } else {
                reDownloadPlugin(retryBean.getPackageName());
            }
        }
    }
}
