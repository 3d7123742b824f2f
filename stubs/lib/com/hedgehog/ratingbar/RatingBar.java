// Stand-in for the hedgehog RatingBar (com.hedgehog.ratingbar, not served here): only the members
// this app calls.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a rating (fractions fill part of a star). Once a rating listener is
 * set (or the view is clickable), touching a star sets the rating to that star's number and tells
 * the listener.
 */
public class RatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    /**
     * Star count, size, gap and colours are fixed and the stars are drawn as paths; the library's
     * bar reads star count, size, padding and the star images from XML attributes and shows each
     * star as an image view.
     */
    private static final int STAR_COUNT = 5;
    private static final int FILL_COLOR = 0xFFFFB300;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final float mDefaultStarSize;
    private final float mGap;
    private float mStar;
    private OnRatingChangeListener mOnRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFillPaint.setColor(FILL_COLOR);
        mEmptyPaint.setColor(EMPTY_COLOR);
        mDefaultStarSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                getResources().getDisplayMetrics());
        mGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    /**
     * Shows the rating, 0 to 5 (values outside are clamped).
     */
    public void setStar(float starCount) {
        mStar = Math.max(0, Math.min(STAR_COUNT, starCount));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        mOnRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight()
                + STAR_COUNT * mDefaultStarSize + (STAR_COUNT - 1) * mGap);
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + mDefaultStarSize);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float starSize() {
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * mGap) / STAR_COUNT;
        return Math.max(0, Math.min(byHeight, byWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        if (size <= 0) {
            return;
        }
        buildStar(size);
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + mGap);
            canvas.save();
            canvas.translate(left, top);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // A fractional rating fills that share of the star; the library's bar instead shows
            // its half-star image for any fractional part.
            float filled = Math.max(0, Math.min(1, mStar - i));
            if (filled > 0) {
                canvas.clipRect(0, 0, size * filled, size);
                canvas.drawPath(mStarPath, mFillPaint);
            }
            canvas.restore();
        }
    }

    /**
     * A five-pointed star filling a size x size square.
     */
    private void buildStar(float size) {
        mStarPath.reset();
        float center = size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float radius = i % 2 == 0 ? outer : inner;
            float x = center + (float) (radius * Math.cos(angle));
            float y = center + (float) (radius * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mOnRatingChangeListener == null && !isClickable()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                rateAt(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                rateAt(event.getX());
                performClick();
                return true;
            default:
                return true;
        }
    }

    private void rateAt(float x) {
        float size = starSize();
        if (size <= 0) {
            return;
        }
        int star = (int) Math.ceil((x - getPaddingLeft() + mGap / 2) / (size + mGap));
        star = Math.max(1, Math.min(STAR_COUNT, star));
        if (star != mStar) {
            setStar(star);
            if (mOnRatingChangeListener != null) {
                mOnRatingChangeListener.onRatingChange(star);
            }
        }
    }
}
