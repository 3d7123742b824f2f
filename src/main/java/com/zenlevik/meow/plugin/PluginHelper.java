/*
 * Installs, updates, removes and launches plugin APKs through PluginManager, and unpacks them from
 * a zip bundled in assets. A typical path is copyApkFromAssets writing one entry to getPluginPath,
 * followed by installPlugin or updatePlugin reading that same path. Results go to the single
 * PluginListener set by setListener. Service and file work runs in AsyncTasks, whose onPostExecute
 * calls the listener on the main thread. openPlugin and testPlugin build a PluginBean from user,
 * socket and system-config preferences plus repository lookups, and pass it to the launched plugin
 * as an intent extra.
 */
package com.zenlevik.meow.plugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.RemoteException;

import com.morgoo.droidplugin.pm.PluginManager;
import com.zenlevik.api.plugin.PluginBean;
import com.zenlevik.api.setting.system.SystemSettingBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.preference.AppConfigPreference;
import com.zenlevik.meow.common.preference.ConfigPreference;
import com.zenlevik.meow.common.preference.SocketPreference;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.db.repository.AppRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.inject.Inject;

/**
 * The anonymous AsyncTasks below hold references to this helper and its context until they finish,
 * which is what the suppressed lint warning is about. The install, update and uninstall callbacks
 * call listener without a null check, so setListener must run before them. The copy methods do
 * check for null.
 */
@SuppressLint("StaticFieldLeak")
public class PluginHelper {
    private static final String TAG = "PluginHelper";
    //asset pulgin path
    private static final String PLUGIN_PATH = "plugins.zip";
    //context
    private Context context;
    //plugin listener
    private PluginListener listener;
    //app repository
    private AppRepository appRepository;
    //preference
    private AppConfigPreference appConfigPreference;
    private SocketPreference socketPreference;
    private UserPreference userPreference;
    private ConfigPreference configPreference;

    @Inject
    public PluginHelper(Context context, AppRepository appRepository, PreferenceFactory preferenceFactory) {
        this.context = context;
        this.appRepository = appRepository;
        // All four preference objects are created once, at construction; openPlugin and testPlugin
        // read user, socket and config values from them each time they launch a plugin.
        appConfigPreference = preferenceFactory.create(AppConfigPreference.class);
        socketPreference = preferenceFactory.create(SocketPreference.class);
        userPreference = preferenceFactory.create(UserPreference.class);
        configPreference = preferenceFactory.create(ConfigPreference.class);
    }

    /**
     * Only one listener is held; a later call replaces it even for tasks still running, because
     * callbacks read the field when they fire.
     */
    public void setListener(PluginListener listener) {
        this.listener = listener;
    }


    /**
     * check plugin manager service is initialize
     *
     */
    public boolean checkPluginServiceInit() {
        //check plugin manager is init
        return PluginManager.getInstance().isConnected();
    }

    /**
     * A RemoteException from the service is logged and counted as not installed.
     */
    public boolean checkInstalled(String packageName) {
        return getPluginInfo(packageName) != null;
    }

    public boolean needUpdate(String packageName,int versionCode){
        PackageInfo pluginInfo=getPluginInfo(packageName);
        // For example, installed versionCode 3 against 5 gives true, 5 against 5 gives false, and
        // a missing plugin always gives true.
        boolean needUpdate=pluginInfo==null||pluginInfo.versionCode<versionCode;
        return needUpdate;
    }

    /**
     * Returns null both when the plugin is absent and when the service call fails.
     */
    private PackageInfo getPluginInfo(String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = PluginManager.getInstance().getPackageInfo(packageName, 0);
        } catch (RemoteException e) {
            StockholmLogger.e(TAG, e.toString());
        }
        return packageInfo;
    }

    public void installPlugin( boolean autoInstall,String packageName) {
       // Reads the APK from getPluginPath, so the file must already be there, for example copied
       // by copyApkFromAssets with the same packageName.
       installPlugin(autoInstall,packageName,getPluginPath(packageName));
    }

    public void installPlugin(String packageName, String apkPath) {
        // Used for an explicit APK path, and always reports autoInstall as true.
        installPlugin(true,packageName,apkPath);
    }

    private void installPlugin(final boolean autoInstall,final String packageName,final String apkPath){
        // If the plugin service is not connected, failure is reported at once on the calling
        // thread and no task starts.
        if(!checkPluginServiceInit()){
            //检查插件框架初始化状态
            listener.onPluginInstalled(false,autoInstall,packageName);
        }else{
           new AsyncTask<String,Void,Integer>(){
               @Override
               protected void onPreExecute() {
                   super.onPreExecute();
                   StockholmLogger.d(TAG,"pluginPlath:: "+apkPath);
               }
               @Override
               protected Integer doInBackground(String... params) {
                   // Stays -1 if the service call throws; only a returned 1 counts as success, so
                   // any other return code is reported as failure.
                   int result = -1;
                   try {
                       result = PluginManager.getInstance().installPackage(apkPath, 0);
                   } catch (RemoteException e) {
                       StockholmLogger.e(TAG, "install plugin fail " + packageName);
                   }
                   return result;
               }
               @Override
               protected void onPostExecute(Integer integer) {
                   super.onPostExecute(integer);
                   // autoInstall and packageName are passed through unchanged, so the listener can
                   // tell which request finished.
                   listener.onPluginInstalled(integer == 1,autoInstall,packageName);
               }
           }.execute();
        }
    }

    public void updatePlugin(String packageName) {
        //安装路径
        final String pluginPath = getPluginPath(packageName);
        // This is the same default location that installPlugin(boolean, String) reads and
        // copyApkFromAssets writes.
        updatePlugin(packageName, pluginPath);
    }

    public void updatePlugin(final String packageName, final String apkPath) {
        //检查插件框架初始化状态
        if(!checkPluginServiceInit()){
            // Failure is reported synchronously when the service is not connected.
            listener.onPluginUpdated(false,packageName);
        }else{
            new AsyncTask<String,Void,Integer>(){
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    StockholmLogger.d(TAG,"pluginPath: "+apkPath);
                }
                @Override
                protected Integer doInBackground(String... params) {
                    int result = -1;
                    try {
                        // flag 2 replaces an already installed plugin
                        result = PluginManager.getInstance().installPackage(apkPath, 2);
                    } catch (RemoteException e) {
                        StockholmLogger.e(TAG, "update plugin fail");
                    }
                    return result;
                }
                @Override
                protected void onPostExecute(Integer integer) {
                    super.onPostExecute(integer);
                    // As with install, success means installPackage returned exactly 1.
                    listener.onPluginUpdated(integer == 1,packageName);
                }
            }.execute();
        }
    }

    public void uninstallPlugin(final String packageName) {
        // When the service is not connected, this method does nothing and the listener is never
        // called.
        if (checkPluginServiceInit()) {
            new AsyncTask<Void, Void, Integer>() {
                @Override
                protected Integer doInBackground(Void... params) {
                    int result = -1;
                    try {
                        // The return value of deletePackage is not used: result stays -1 on a
                        // normal return, which onPostExecute reports as success, and becomes 1
                        // only when a RemoteException is caught.
                        PluginManager.getInstance().deletePackage(packageName, 0);
                    } catch (RemoteException e) {
                        result = 1;
                        StockholmLogger.e(TAG, "uninstall result fail " + packageName);
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(Integer integer) {
                    super.onPostExecute(integer);
                    listener.onPluginUninstall(integer == -1, packageName);
                }
            }.execute();
        }
    }

    public void openPlugin(Activity activity, String pluginPackageName) {
        // Every failure path here returns quietly, with at most a log line, and nothing reports
        // back to the caller.
        if (checkPluginServiceInit()) {
            try {
                PackageInfo pluginInfo = PluginManager.getInstance().getPackageInfo(pluginPackageName, 0);
                if (pluginInfo != null) {
                    // The launch intent comes from the host's package manager, but only after
                    // PluginManager confirms the plugin is installed.
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(pluginPackageName);
                    if (intent != null) {
                        // The activity is started from the injected context rather than the
                        // activity argument, and this flag is required whenever that context is
                        // not an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        String systemConfig = appConfigPreference.getSystemConfig();
                        boolean hasShowGuide = configPreference.hasShowVolumeGuide();

                        PluginBean.UserBean user = new PluginBean.UserBean(userPreference.getOperatingDeviceId(), userPreference.getUserAccessToken());
                        PluginBean.SocketBean socket = new PluginBean.SocketBean(socketPreference.getServiceName(), socketPreference.getServiceAddress(), socketPreference.getServicePort());
                        SystemSettingBean systemSetting = SystemSettingBean.get(systemConfig);
                        // Stays 0 when the stored system config does not yield a
                        // SystemSettingBean.
                        int mediaVolume = 0;
                        if (systemSetting != null) {
                            mediaVolume = systemSetting.getMediaVolume();
                        }
                        //任务应用
                        PluginBean.TaskAppBean taskApp = new PluginBean.TaskAppBean();
                        //判断时钟的任务应用
                        if (pluginPackageName.equals("com.zenlevik.clock")) {
                            // Only the clock plugin gets these flags; each is true when the
                            // repository holds an app model for that package, and other plugins
                            // receive a TaskAppBean on which no setter was called.
                            taskApp.setWeather(appRepository.getAppModel("com.zenlevik.weather") != null);
                            taskApp.setNews(appRepository.getAppModel("com.zenlevik.news") != null);
                            taskApp.setFm(appRepository.getAppModel("com.zenlevik.fm") != null);
                            taskApp.setMusic(appRepository.getAppModel("com.zenlevik.music") != null);
                        }
                        // The guide flag is negated: it stays true until HostReceiver receives the
                        // close-guide broadcast and stores the guide as shown.
                        PluginBean.ConfigBean config = new PluginBean.ConfigBean(mediaVolume, !hasShowGuide);
                        PluginBean pluginBean = new PluginBean(user, config, socket, taskApp);
                        //绑定的信息和request_did
                        intent.putExtra("key_plugin_bean", pluginBean);
                        try {
                            // A launch failure is logged and returns early, so the transition
                            // below is applied only after a successful start.
                            context.startActivity(intent);
                        } catch (Exception e) {
                            StockholmLogger.e(TAG, "openPlugin: " + e.toString());
                            return;
                        }
                        // Animates the caller's activity, which is the only use of the activity
                        // parameter.
                        activity.overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_out_right);
                    }
                }
            } catch (RemoteException e) {
                // A RemoteException from the plugin lookup is logged and nothing is launched.
                StockholmLogger.e(TAG, e.toString());
            }
        }
    }

    /**
     * Launches a package with a PluginBean as openPlugin does, but without checking the plugin
     * service, without a PluginManager lookup and without the volume-guide flag. It returns true
     * only when a launch intent exists. startActivity is not wrapped in a try block here, so its
     * exceptions reach the caller.
     */
    public boolean testPlugin(Activity activity, String packageName) {
        boolean success = false;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PluginBean.UserBean user = new PluginBean.UserBean(userPreference.getOperatingDeviceId(), userPreference.getUserAccessToken());
            PluginBean.SocketBean socket = new PluginBean.SocketBean(socketPreference.getServiceName(), socketPreference.getServiceAddress(), socketPreference.getServicePort());
            SystemSettingBean systemSetting = SystemSettingBean.get(appConfigPreference.getSystemConfig());
            // This ConfigBean constructor takes only the volume, so no guide flag is passed.
            PluginBean.ConfigBean config = new PluginBean.ConfigBean(systemSetting == null ? 0 : systemSetting.getMediaVolume());
            PluginBean.TaskAppBean taskApp = new PluginBean.TaskAppBean();
            if (packageName.equals("com.zenlevik.clock")) {
                taskApp.setWeather(appRepository.getAppModel("com.zenlevik.weather") != null);
                taskApp.setNews(appRepository.getAppModel("com.zenlevik.news") != null);
                taskApp.setFm(appRepository.getAppModel("com.zenlevik.fm") != null);
                taskApp.setMusic(appRepository.getAppModel("com.zenlevik.music") != null);
            }
            PluginBean pluginBean = new PluginBean(user, config, socket, taskApp);
            intent.putExtra("key_plugin_bean", pluginBean);
            context.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_out_right);
            success = true;
        }
        return success;
    }

    /**
     * copy zip from assets to external file
     *
     */
    public void copyZipFromAssets() {
        // Extracts every entry of the assets zip into the app's external files directory, using
        // entry names as relative paths, then reports once through the listener.
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                Boolean copyResult = true;
                try {
                    String outputDirectory = context.getExternalFilesDir(null).getPath();
                    File outputFile = new File(outputDirectory);
                    // Creates the external files directory and any missing parents before
                    // extracting.
                    if (!outputFile.exists()) {
                        outputFile.mkdirs();
                    }
                    InputStream inputStream = getInputStream();
                    ZipInputStream zipStream = new ZipInputStream(inputStream);
                    ZipEntry zipEntry = zipStream.getNextEntry();
                    // One 1 MiB (1,048,576-byte) buffer is reused for every file entry.
                    byte[] buffer = new byte[1048576];
                    while (zipEntry != null) {
                        if (!zipEntry.isDirectory()) {
                            outputFile = new File(outputDirectory + File.separator + zipEntry.getName());
                            // If the file already exists, createNewFile leaves it in place and the
                            // stream below truncates it, so repeated copies overwrite earlier
                            // ones.
                            outputFile.createNewFile();
                            FileOutputStream fos = new FileOutputStream(outputFile);
                            int len = 0;
                            // ZipInputStream.read returns data only for the current entry and
                            // gives -1 at that entry's end.
                            while ((len = zipStream.read(buffer)) > 0) {
                                fos.write(buffer, 0, len);
                            }
                            fos.close();
                        } else {
                            outputFile = new File(outputDirectory + File.separator + zipEntry.getName());
                            outputFile.mkdir();
                        }
                        zipEntry = zipStream.getNextEntry();
                    }
                    zipStream.close();
                } catch (IOException e) {
                    StockholmLogger.e(TAG, "doInBackground: " + e.toString());
                    // Any IOException fails the whole copy, and files written before it stay on
                    // disk.
                    copyResult = false;
                }
                return copyResult;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                if (listener != null) {
                    // The package name is empty because the whole archive was copied, not one
                    // plugin.
                    listener.onPluginCopyFinish(aBoolean, "");
                }
            }
        }.execute();
    }

    /**
     * 从assets将apk文件copy到外部存储
     */
    public void copyApkFromAssets(final String packageName, final String apkName) {
        // Copies the single zip entry named apkName to getPluginPath(packageName), and reports
        // true only when that entry was found and written.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                StockholmLogger.d(TAG, "onPreExecute: copy form assets, apk: " + apkName);
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    InputStream inputStream = getInputStream();
                    ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                    ZipEntry zipEntry = zipInputStream.getNextEntry();
                    while (null != zipEntry) {
                        String name = zipEntry.getName();
                        // Names are compared exactly, so an entry inside a folder of the archive
                        // matches only if apkName includes that folder path.
                        if (name.equals(apkName)) {
                            //在外部存储创建对应的apk文件
                            FileOutputStream fileOutputStream = new FileOutputStream(getPluginPath(packageName));
                            byte[] buf = new byte[1024];
                            int read;
                            while ((read = zipInputStream.read(buf)) > 0) {
                                fileOutputStream.write(buf, 0, read);
                            }
                            fileOutputStream.close();
                            // The first matching entry wins, and later entries are not read.
                            return true;
                        }
                        zipEntry = zipInputStream.getNextEntry();
                    }
                    // This point is reached only when no entry matched, so the result is false.
                    zipInputStream.closeEntry();
                    inputStream.close();
                    zipInputStream.closeEntry();
                    zipInputStream.close();
                } catch (IOException e) {
                    StockholmLogger.e(TAG, "copyApkFromAssets fail " + e.toString());
                }
                // False covers both a missing entry and an I/O error, and the listener cannot tell
                // them apart.
                return false;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                StockholmLogger.d(TAG, "onPostExecute: " + result + "--" + packageName);
                if (listener != null) {
                    // Runs on the main thread with the packageName passed in, which
                    // installPlugin(boolean, String) can take to install from the same path.
                    listener.onPluginCopyFinish(result, packageName);
                }
            }
        }.execute();
    }

    /**
     * 获取assets目录下的压缩包输入流
     */
    private InputStream getInputStream() throws IOException {
        // Opens a new stream over the plugins.zip asset on every call, so each copy reads the
        // archive from its start.
        return context.getAssets().open(PLUGIN_PATH);
    }

    /**
     * For example, com.zenlevik.clock gives <external files dir>/com.zenlevik.clock.apk.
     */
    public String getPluginPath(String packageName) {
        // getExternalFilesDir returns a File, and its path string is used in the concatenation.
        return context.getExternalFilesDir(null) + File.separator + packageName + ".apk";
    }


}
