/*
 * Copies assets out of the APK, tests paths and writes bitmaps to storage, each as a single
 * blocking call on the caller's thread.
 */
package com.zenlevik.meow.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.zenlevik.meow.common.StockholmLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public final class FileUtils {
    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    /**
     * Copies an asset to destPath, replacing any file there. Failures are logged.
     */
    public static void copyFileFromAsset(Context context, String assetName, String destPath) {
        // Both streams close when the block ends, even on failure, and FileOutputStream truncates
        // any existing file first.
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(destPath)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (IOException e) {
            // The error is logged, not thrown, so the caller cannot tell whether the copy
            // happened.
            StockholmLogger.e(TAG, "copy asset " + assetName + " failed", e);
        }
    }

    public static boolean fileIsExists(String path) {
        // Null is false instead of a NullPointerException from File.
        return path != null && new File(path).exists();
    }

    /**
     * Writes the bitmap as a JPEG to path, replacing any file there.
     */
    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // Creates missing parent folders so the stream below can open; if it still cannot
            // open, FileOutputStream throws to the caller.
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        }
    }
}
