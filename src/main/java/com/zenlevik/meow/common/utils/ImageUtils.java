/*
 * Decodes an image file and undoes the rotation recorded in its EXIF orientation tag by drawing it
 * through a rotation Matrix.
 */
package com.zenlevik.meow.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Image helpers.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Decodes the image at path and turns it upright as its EXIF orientation tells.
     */
    public static Bitmap rotateBitmap(String path) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // A missing tag reads as ORIENTATION_NORMAL, and an unreadable file makes ExifInterface
        // throw IOException.
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        int degrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            // Mirrored and transposed orientations also land here and are returned unrotated.
            default:
                degrees = 0;
        }
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Returns a new bitmap: a 4000x3000 image tagged ROTATE_90 comes back 3000x4000, with
        // filtering on.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
