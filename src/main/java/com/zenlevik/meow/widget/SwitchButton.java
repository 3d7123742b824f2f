/*
 * The switch keeps one boolean state. onDraw reads it, and it changes only through setChecked,
 * which repaints only when the value really changes; toggle and performClick both go through it.
 * The starting state comes from the android:checked attribute in XML. The wanted size is 48 by 28
 * dp plus padding, and drawing scales to whatever size the layout gives.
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
import android.widget.Checkable;

/**
 * @desc 开关按钮
 * A two-state switch drawn as a rounded track with a round thumb: on is green with the thumb on
 * the right, off is grey with the thumb on the left. A tap flips the state before the click
 * listener runs, so the listener sees the new state. A disabled switch is drawn faded and takes
 * no taps.
 */
public class SwitchButton extends View implements Checkable {

    private static final int COLOR_ON = Color.parseColor("#4CD964");
    private static final int COLOR_OFF = Color.parseColor("#CCCCCC");
    private static final int COLOR_THUMB = Color.WHITE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        if (attrs != null) {
            // The attribute is read directly by its platform namespace, with false when it is
            // absent.
            checked = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android",
                    "checked", false);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the wanted size unless the parent's spec is exact, or is an upper
        // limit smaller than that size.
        int width = resolveSize(dp(48) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(dp(28) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // Nothing is drawn when the padding leaves no room.
        if (right <= left || height <= 0) {
            return;
        }
        float radius = height / 2;
        int alpha = isEnabled() ? 255 : 128;

        track.set(left, top, right, bottom);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        // setColor also replaces alpha with the colour's own, so alpha must be set again after
        // each colour change.
        paint.setAlpha(alpha);
        canvas.drawRoundRect(track, radius, radius, paint);

        // Example: a 28 px tall track gives a radius of 14, an inset of 2.8 and a thumb radius of
        // 11.2, centred 14 px in from the left or right end.
        float inset = height / 10;
        float thumbRadius = radius - inset;
        float cx = checked ? right - radius : left + radius;
        paint.setColor(COLOR_THUMB);
        paint.setAlpha(alpha);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A repaint is needed because the enabled state changes the alpha used in onDraw.
        invalidate();
    }
}
