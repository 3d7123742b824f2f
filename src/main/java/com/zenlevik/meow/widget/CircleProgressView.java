/*
 * Draws a large progress ring with a percentage label that can switch to a success or failure
 * look. The setters write the volatile progress and result fields, and onDraw reads them.
 * setProgress and setProgressNotInUiThread reset result to none. drawSuccessImg and drawFailImg
 * change only result and keep the progress. onDraw picks the colour from result, draws the grey
 * track, then the coloured arc (a full ring on failure), then a check mark, a cross or the
 * percentage in the middle.
 */
package com.zenlevik.meow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * @desc 圆形进度条
 * A ring that fills clockwise from the top with the progress (0-100) and shows the percentage in
 * its centre. drawSuccessImg and drawFailImg replace the percentage with a check mark or a cross
 * until the progress is set again.
 */
public class CircleProgressView extends View {

    private static final int MAX = 100;
    private static final int COLOR_RING = Color.parseColor("#E5E5E5");
    private static final int COLOR_PROGRESS = Color.parseColor("#FF9800");
    private static final int COLOR_SUCCESS = Color.parseColor("#4CAF50");
    private static final int COLOR_FAIL = Color.parseColor("#F44336");

    /**
     * onDraw reads these states to pick the colour, the arc and the centre mark.
     */
    private static final int RESULT_NONE = 0;
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAIL = 2;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Shared by the check mark and the cross; it is reset on each draw so segments from the
     * previous frame are not drawn again.
     */
    private final Path path = new Path();

    /**
     * volatile so values written from a background thread through setProgressNotInUiThread,
     * drawSuccessImg or drawFailImg are visible to onDraw on the UI thread.
     */
    private volatile int progress;
    private volatile int result = RESULT_NONE;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        // The same paint draws the check mark and the cross, so their line ends are rounded too.
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(dp(6));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(COLOR_PROGRESS);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                getResources().getDisplayMetrics()));
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private static int clamp(int progress) {
        return Math.max(0, Math.min(MAX, progress));
    }

    /**
     * For the UI thread.
     */
    public void setProgress(int progress) {
        this.progress = clamp(progress);
        result = RESULT_NONE;
        // invalidate must be called on the UI thread; the variant below uses postInvalidate for
        // other threads.
        invalidate();
    }

    /**
     * Same as setProgress, callable from any thread.
     */
    public void setProgressNotInUiThread(int progress) {
        this.progress = clamp(progress);
        result = RESULT_NONE;
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Shows a check mark in the centre.
     */
    public void drawSuccessImg() {
        // Progress is kept, so a success at 60 shows a green arc over 60 percent of the ring with
        // a check mark.
        result = RESULT_SUCCESS;
        postInvalidate();
    }

    /**
     * Shows a cross in the centre.
     */
    public void drawFailImg() {
        // On failure, onDraw paints the whole ring red whatever the progress is.
        result = RESULT_FAIL;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 120dp square; the parent's measure spec can override it, as in
        // resolveSize.
        int size = (int) dp(120);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= stroke * 2) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f - stroke / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // result is read once so the colour, the arc and the centre mark agree even if another
        // thread changes it during this draw.
        int state = result;
        int color = state == RESULT_SUCCESS ? COLOR_SUCCESS : state == RESULT_FAIL ? COLOR_FAIL : COLOR_PROGRESS;

        ringPaint.setColor(COLOR_RING);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(color);
        if (state == RESULT_FAIL) {
            canvas.drawArc(oval, 0, 360, false, ringPaint);
        } else if (progress > 0) {
            canvas.drawArc(oval, -90, 360f * progress / MAX, false, ringPaint);
        }

        // The mark scales with the ring; for radius 100 the check runs from (cx-45, cy) down to
        // (cx-15, cy+29.25) and up to (cx+45, cy-27).
        float mark = radius * 0.45f;
        path.reset();
        if (state == RESULT_SUCCESS) {
            path.moveTo(cx - mark, cy);
            path.lineTo(cx - mark / 3f, cy + mark * 0.65f);
            path.lineTo(cx + mark, cy - mark * 0.6f);
            canvas.drawPath(path, ringPaint);
        } else if (state == RESULT_FAIL) {
            // The cross is shrunk to 0.8 of the mark, so for radius 100 its arms end 36px from the
            // centre on each axis.
            mark *= 0.8f;
            path.moveTo(cx - mark, cy - mark);
            path.lineTo(cx + mark, cy + mark);
            // moveTo starts the second diagonal as a separate stroke, so the two lines are not
            // joined.
            path.moveTo(cx + mark, cy - mark);
            path.lineTo(cx - mark, cy + mark);
            canvas.drawPath(path, ringPaint);
        } else {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // The text is centred vertically the same way as the number in
            // CircleNumberProgressbar.
            canvas.drawText(progress + "%", cx, cy - (metrics.ascent + metrics.descent) / 2f, textPaint);
        }
    }
}
