/*
 * A Glide transformation that centre-crops the image to the requested size and then paints it
 * through a shader into a rounded rectangle. The radius is converted from dp to pixels once, in
 * the constructor. The dp value itself goes into getId, so each radius gets its own cache id.
 * Intermediate bitmaps are handed back to the pool, or recycled when the pool refuses them, and
 * the incoming bitmap is never recycled here.
 */
package com.zenlevik.meow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * @desc Glide圆角变换
 * Crops the image to the target size from its centre and rounds its corners. The radius is given
 * in dp (4 dp when not given).
 */
public class GlideRoundCornerTransform extends BitmapTransformation {

    private static final int DEFAULT_RADIUS_DP = 4;
    private final int radiusDp;
    private final float radius;

    public GlideRoundCornerTransform(Context context) {
        this(context, DEFAULT_RADIUS_DP);
    }

    public GlideRoundCornerTransform(Context context, int radiusDp) {
        super(context);
        this.radiusDp = radiusDp;
        // Example: 4 dp on a screen with density 2.0 gives a radius of 8 px.
        this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp,
                context.getResources().getDisplayMetrics());
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap reuse = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Bitmap source = TransformationUtils.centerCrop(reuse, toTransform, outWidth, outHeight);
        // centerCrop may draw into the pooled bitmap or return another one, so the pooled bitmap
        // goes back to the pool only when it was not used as the result.
        if (reuse != null && reuse != source && !pool.put(reuse)) {
            reuse.recycle();
        }

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // A cropped copy is no longer needed once drawn.
        if (source != toTransform && !pool.put(source)) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        return getClass().getName() + radiusDp;
    }
}
