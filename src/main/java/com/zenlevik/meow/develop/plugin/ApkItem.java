package com.zenlevik.meow.develop.plugin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * One .apk archive found on external storage, as listed by ApkListFragment.
 */
public class ApkItem {

    public CharSequence title;
    public int versionCode;
    public PackageInfo packageInfo;
    public String apkfile;
    /**
     * True from the install/update tap until the plugin helper reports back.
     */
    public boolean installing = false;

    public ApkItem(Context context, PackageInfo packageInfo, String apkPath) {
        this.packageInfo = packageInfo;
        this.apkfile = apkPath;
        this.versionCode = packageInfo.versionCode;
        // An archive's application info has no source path; the label is read from the file.
        packageInfo.applicationInfo.sourceDir = apkPath;
        packageInfo.applicationInfo.publicSourceDir = apkPath;
        PackageManager pm = context.getPackageManager();
        this.title = pm.getApplicationLabel(packageInfo.applicationInfo);
    }
}
