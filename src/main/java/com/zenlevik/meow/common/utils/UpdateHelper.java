/*
 * Downloads the new-version APK named in ConfigPreference and shows its progress in a single
 * notification. doDownload clears old APKs from the cache folder, works out the file name from the
 * URL and posts a notification at 0%, then starts the download. The listener callbacks update that
 * notification through the shared builder and notificationManager. On completion the installer
 * opens, and on error or warn the caller's MyDownloadListener is told. setDownloadListener must be
 * called before doDownload, or a failure callback throws.
 */
package com.zenlevik.meow.common.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.zenlevik.meow.R;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.preference.ConfigPreference;

import java.io.File;

import javax.inject.Inject;

/**
 * function: 负责apk下载的工具类
 */

public class UpdateHelper {

    /**
     * Every notify call uses this one id, so each progress, success or error update replaces the
     * same notification.
     */
    private static final int NOTIFICATION_ID = 1;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;

    @Inject
    Context context;

    private String cachePath;
    private String fileName;
    private ConfigPreference configPreference;
    private MyDownloadListener downloadListener;

    /**
     * cachePath is the app's external files directory plus "/cache", and prepareCacheDir and
     * onDownloadSuccess both read it.
     */
    public UpdateHelper(Context context, PreferenceFactory preferenceFactory) {
        this.context = context;
        configPreference = preferenceFactory.create(ConfigPreference.class);
        cachePath = context.getExternalFilesDir(null) + File.separator + "cache";
    }

    public void doDownload() {
        prepareCacheDir();
        String url = configPreference.getNewVersionUrl();
        int start = url.lastIndexOf("/") + 1;
        int end = url.indexOf(".apk", start);
        fileName = url.substring(start, end < 0 ? url.length() : end);
        initNotification(fileName);
        // The path is given as a directory, so onDownloadSuccess looks for the file at
        // cachePath/fileName.apk.
        FileDownloader.getImpl().create(configPreference.getNewVersionUrl())
                .setPath(cachePath, true)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        StockholmLogger.i("update", "update download pending");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        StockholmLogger.i("update", "update download process-->" + soFarBytes);
                        // The percentage is soFarBytes over totalBytes: 512 of 2048 bytes gives
                        // 25. getSpeed() is multiplied by 1024, so it is read as kilobytes per
                        // second and CommonUtils formats the result as bytes.
                        builder.setProgress(100, (int) ((float) soFarBytes / (float) totalBytes * 100), false)
                                .setContentText(context.getString(R.string.update_downloading) + "  " + CommonUtils.getPrintSize(task.getSpeed() * 1024) + "/s");
                        notificationManager.notify(NOTIFICATION_ID, builder.build());
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        StockholmLogger.i("update", "update download completed");
                        onDownloadSuccess();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        StockholmLogger.i("update", "update download paused");
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        StockholmLogger.i("update", "update download error" + e.getMessage());
                        onDownloadError();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        StockholmLogger.i("update", "update download warn-->" + task.getFilename());
                        onDownloadError();
                    }
                }).setAutoRetryTimes(3)
                .start();

    }

    /**
     * Deletes every .apk left from earlier runs, so a finished download cannot be mixed up with an
     * old file. If the folder is missing, it is created instead.
     */
    private void prepareCacheDir() {
        File cacheDir = new File(cachePath);
        if (cacheDir.exists() && cacheDir.isDirectory()) {
            File[] files = cacheDir.listFiles();
            for (File file : files) {
                if (file.getName().endsWith(".apk")) {
                    file.delete();
                }
            }
        } else {
            cacheDir.mkdirs();
        }
    }

    /**
     * Makes a new builder on each download. It must run before start(), because the progress and
     * finish callbacks use builder and notificationManager.
     */
    private void initNotification(final String fileName) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(fileName)
                .setContentText(context.getString(R.string.update_downloading))
                .setTicker(context.getString(R.string.update_downloading))
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setSmallIcon(R.drawable.ic_inform)
                .setProgress(100, 0, false);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Opens the package installer at once and also attaches the same intent to the notification,
     * so tapping it opens the installer again.
     */
    private void onDownloadSuccess() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = (new File(cachePath + File.separator + fileName + ".apk"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, "com.zenlevik.meow.fileProvider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        // Passing a max of 0 removes the progress bar from the notification.
        builder.setProgress(0, 0, false).setContentText(context.getString(R.string.update_download_success))
                .setContentIntent(pendingIntent);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    private void onDownloadError() {
        builder.setProgress(0, 0, false).setContentText(context.getString(R.string.update_download_error));
        notificationManager.notify(NOTIFICATION_ID, builder.build());
        // downloadListener is used without a null check.
        downloadListener.onDownloadFail();
    }

    public void setDownloadListener(MyDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public interface MyDownloadListener {
        void onDownloadFail();
    }
}
