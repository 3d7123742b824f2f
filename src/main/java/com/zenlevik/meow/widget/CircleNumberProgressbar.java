/*
 * Draws a small progress ring with its value as a number in the middle. setProgress clamps the
 * value and invalidates. onMeasure asks for a 36dp square unless the parent fixes the size. onDraw
 * fits the ring into the padded area, draws a grey full circle, then an orange arc from the top
 * sized by progress, then the number centred. The paints and the oval are reused on every draw.
 */
package com.zenlevik.meow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * @desc 带数字的圆形进度条
 * A small ring filled clockwise from the top with the progress (0-100), with the number in its
 * centre.
 */
public class CircleNumberProgressbar extends View {

    /**
     * Progress is out of MAX, so the arc's sweep is 360 * progress / MAX degrees.
     */
    private static final int MAX = 100;
    private static final int COLOR_RING = Color.parseColor("#E5E5E5");
    private static final int COLOR_PROGRESS = Color.parseColor("#FF9800");

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw so onDraw allocates no rectangle.
     */
    private final RectF oval = new RectF();
    private int progress;

    public CircleNumberProgressbar(Context context) {
        this(context, null);
    }

    public CircleNumberProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleNumberProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        // dp converts to pixels with the display density; for example, 3dp at density 2 gives a
        // 6px stroke.
        ringPaint.setStrokeWidth(dp(3));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(COLOR_PROGRESS);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Values outside 0-100 are clamped.
     */
    public void setProgress(int progress) {
        // For example, 150 becomes 100 and -5 becomes 0, so the sweep never exceeds a full turn.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(36);
        // resolveSize gives the parent's size under EXACTLY, at most the parent's size under
        // AT_MOST, and 36dp when unspecified.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        // The smaller padded side is used so the ring stays round in a view that is not square.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // If there is no room for two stroke widths, nothing is drawn, which avoids a zero or
        // negative radius.
        if (size <= stroke * 2) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The stroke is centred on the path, so the radius is pulled in by half a stroke to keep
        // the outer edge inside; for example, size 72 and stroke 6 give radius 33.
        float radius = size / 2f - stroke / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        ringPaint.setColor(COLOR_RING);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(COLOR_PROGRESS);
        // -90 degrees starts at twelve o'clock and sweeps clockwise; progress 25 sweeps 90
        // degrees.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, ringPaint);

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative, so shifting by half of ascent plus descent puts the text's visual
        // middle on cy.
        canvas.drawText(String.valueOf(progress), cx, cy - (metrics.ascent + metrics.descent) / 2f, textPaint);
    }
}
