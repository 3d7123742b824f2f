// Stand-in for DroidPlugin (not served here): only the members this app calls.
package com.morgoo.droidplugin.pm;

import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.RemoteException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The plugin package manager. An installed plugin is a copy of its APK kept under the host's
 * files dir ({@code files/droidplugin/<package>.apk}) plus the package info the platform package
 * manager reads from that APK; plugins installed earlier are loaded again when the manager
 * connects. It runs no plugin code: starting a plugin's activities is the platform's business.
 */
public class PluginManager {

    private static final String PLUGIN_DIR = "droidplugin";

    private static final PluginManager INSTANCE = new PluginManager();

    private final List<ServiceConnection> serviceConnections = new ArrayList<>();

    private final Map<String, PackageInfo> installed = new LinkedHashMap<>();

    private Context context;

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Connects the manager when the host starts: loads the plugins kept by earlier runs. It
     * connects at once, so a connection added afterwards never waits for a callback (as with the
     * real service, one added after connecting is not called back); connections left by an
     * earlier host instance are dropped.
     */
    public synchronized void init(Context hostContext) {
        context = hostContext.getApplicationContext();
        serviceConnections.clear();
        installed.clear();
        File[] apks = getPluginDir().listFiles();
        if (apks != null) {
            for (File apk : apks) {
                if (apk.getName().endsWith(".apk")) {
                    PackageInfo info = readPackageInfo(apk);
                    if (info != null) {
                        installed.put(info.packageName, info);
                    }
                }
            }
        }
    }

    public synchronized boolean isConnected() {
        return context != null;
    }

    /**
     * The installed plugin's package info, or null when it is not installed (or the manager is
     * not connected).
     */
    public synchronized PackageInfo getPackageInfo(String packageName, int flags) throws RemoteException {
        if (!isConnected()) {
            return null;
        }
        return installed.get(packageName);
    }

    /**
     * Installs the APK at {@code filepath}: 1 on success; -2 when it cannot be read as an APK;
     * -1 when the package is installed and flag 2 (replace) is not in {@code flags}, or when not
     * connected.
     */
    public synchronized int installPackage(String filepath, int flags) throws RemoteException {
        if (!isConnected()) {
            return -1;
        }
        if (!new File(filepath).isFile()) {
            return -2;
        }
        // The copy is read at a path never read before: the platform keeps what it once read from
        // an archive path, so an update read at the old path would report the old version.
        File temp = new File(getPluginDir(), System.nanoTime() + ".tmp");
        try {
            copy(new File(filepath), temp);
        } catch (IOException e) {
            temp.delete();
            throw new RemoteException("install failed: " + e);
        }
        PackageInfo info = readPackageInfo(temp);
        if (info == null) {
            temp.delete();
            return -2;
        }
        if (installed.containsKey(info.packageName) && (flags & 2) == 0) {
            temp.delete();
            return -1;
        }
        File target = getPluginApk(info.packageName);
        if (!temp.renameTo(target)) {
            temp.delete();
            throw new RemoteException("install failed: cannot write " + target);
        }
        info.applicationInfo.sourceDir = target.getPath();
        info.applicationInfo.publicSourceDir = target.getPath();
        installed.put(info.packageName, info);
        return 1;
    }

    /**
     * Removes an installed plugin and its kept APK: 1, or -1 when it is not installed.
     */
    public synchronized int deletePackage(String packageName, int flags) throws RemoteException {
        if (!isConnected() || installed.remove(packageName) == null) {
            return -1;
        }
        getPluginApk(packageName).delete();
        return 1;
    }

    /**
     * The installed plugins in install order; null when not connected.
     */
    public synchronized List<PackageInfo> getInstalledPackages(int flags) throws RemoteException {
        if (!isConnected()) {
            return null;
        }
        return new ArrayList<>(installed.values());
    }

    public synchronized void addServiceConnection(ServiceConnection connection) {
        serviceConnections.add(connection);
    }

    public synchronized void removeServiceConnection(ServiceConnection connection) {
        serviceConnections.remove(connection);
    }

    private File getPluginDir() {
        File dir = new File(context.getFilesDir(), PLUGIN_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private File getPluginApk(String packageName) {
        return new File(getPluginDir(), packageName + ".apk");
    }

    /**
     * The package name, version and application info from the APK's manifest, read by the
     * platform package manager; null when the file is not an APK it can parse.
     */
    private PackageInfo readPackageInfo(File apk) {
        if (!apk.isFile()) {
            return null;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
        if (info != null && info.applicationInfo != null) {
            info.applicationInfo.sourceDir = apk.getPath();
            info.applicationInfo.publicSourceDir = apk.getPath();
        }
        return info;
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }
}
