package com.zenlevik.meow.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.zenlevik.meow.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @desc 滚轮选择器
 * A vertical wheel of text items. The item in the middle row is the selected one. Dragging or
 * flinging scrolls the wheel, which always comes to rest on an item; when the user leaves it on a
 * different item than before, OnItemSelectedListener is called. setSelectedItemPosition moves the
 * wheel without calling the listener.
 * Items come from setData or from the XML attribute app:wheel_data (a string array).
 */
public class WheelPicker extends View {

    /**
     * Rows shown at once; the middle one is the selected row.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int COLOR_TEXT = Color.parseColor("#999999");
    private static final int COLOR_TEXT_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_DIVIDER = Color.parseColor("#DDDDDD");

    private final List<Object> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final Scroller scroller;
    private final int itemHeight;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    /**
     * Scroll offset in pixels: item n is in the middle row when it equals n * itemHeight.
     */
    private int scrollOffset;
    private float lastTouchY;
    private float downTouchY;
    private boolean dragging;
    /**
     * Position when the current gesture started; the listener is told only if the wheel comes to
     * rest somewhere else.
     */
    private int gestureStartPosition;
    private boolean userScrolling;
    private boolean touching;
    private VelocityTracker velocityTracker;
    private OnItemSelectedListener onItemSelectedListener;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WheelPicker);
        CharSequence[] items = typedArray.getTextArray(R.styleable.WheelPicker_wheel_data);
        typedArray.recycle();
        if (items != null) {
            data.addAll(Arrays.asList(items));
        }

        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(COLOR_DIVIDER);
        dividerPaint.setStrokeWidth(Math.max(1, dp(1)));
        itemHeight = dp(40);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new Scroller(context);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Replaces the items. The selection is kept where possible, or moved to the last item.
     */
    public void setData(List data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        scroller.forceFinished(true);
        userScrolling = false;
        scrollOffset = clampPosition(getCurrentItemPosition()) * itemHeight;
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    /**
     * Moves the wheel to the position at once, without calling the listener. A position outside
     * the items is clamped to the first or last one.
     */
    public void setSelectedItemPosition(int position) {
        scroller.forceFinished(true);
        userScrolling = false;
        scrollOffset = clampPosition(position) * itemHeight;
        invalidate();
    }

    /**
     * The item nearest to the middle row, or 0 when the wheel is empty.
     */
    public int getCurrentItemPosition() {
        return clampPosition(Math.round(scrollOffset / (float) itemHeight));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int clampPosition(int position) {
        if (data.isEmpty() || position < 0) {
            return 0;
        }
        return Math.min(position, data.size() - 1);
    }

    private int maxOffset() {
        return Math.max(0, data.size() - 1) * itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, textPaint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(textWidth) + dp(16) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int contentTop = getPaddingTop();
        int contentBottom = getHeight() - getPaddingBottom();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = contentTop + (contentBottom - contentTop) / 2f;

        canvas.save();
        canvas.clipRect(getPaddingLeft(), contentTop, getWidth() - getPaddingRight(), contentBottom);

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        int current = getCurrentItemPosition();
        int range = VISIBLE_ITEMS / 2 + 1;
        for (int i = current - range; i <= current + range; i++) {
            if (i < 0 || i >= data.size()) {
                continue;
            }
            float itemCenterY = centerY + i * itemHeight - scrollOffset;
            float distance = Math.abs(itemCenterY - centerY) / itemHeight;
            textPaint.setColor(i == current ? COLOR_TEXT_SELECTED : COLOR_TEXT);
            // Rows fade towards the top and bottom edges.
            int alpha = (int) (255 * Math.max(0.2f, 1f - distance / (range + 0.5f)));
            textPaint.setAlpha(alpha);
            canvas.drawText(String.valueOf(data.get(i)), centerX, itemCenterY + baselineShift, textPaint);
        }
        canvas.restore();

        float dividerTop = centerY - itemHeight / 2f;
        float dividerBottom = centerY + itemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), dividerTop, getWidth() - getPaddingRight(), dividerTop, dividerPaint);
        canvas.drawLine(getPaddingLeft(), dividerBottom, getWidth() - getPaddingRight(), dividerBottom, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                } else {
                    gestureStartPosition = getCurrentItemPosition();
                }
                userScrolling = true;
                touching = true;
                dragging = false;
                lastTouchY = event.getY();
                downTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && Math.abs(y - downTouchY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollOffset = Math.max(0, Math.min(maxOffset(),
                            scrollOffset - Math.round(y - lastTouchY)));
                    lastTouchY = y;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, 0, maxOffset());
                    // Make the fling end exactly on an item.
                    scroller.setFinalY(Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight);
                } else if (!dragging) {
                    // A tap on a row above or below the middle one scrolls that row into the middle.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((event.getY() - centerY) / itemHeight);
                    int target = clampPosition(getCurrentItemPosition() + rows);
                    scroller.startScroll(0, scrollOffset, 0, target * itemHeight - scrollOffset);
                } else {
                    int target = getCurrentItemPosition();
                    scroller.startScroll(0, scrollOffset, 0, target * itemHeight - scrollOffset);
                }
                releaseVelocityTracker();
                postInvalidateOnAnimation();
                break;
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                int target = getCurrentItemPosition();
                scroller.startScroll(0, scrollOffset, 0, target * itemHeight - scrollOffset);
                releaseVelocityTracker();
                postInvalidateOnAnimation();
                break;
        }
        return true;
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = Math.max(0, Math.min(maxOffset(), scroller.getCurrY()));
            postInvalidateOnAnimation();
            if (!scroller.isFinished()) {
                return;
            }
        }
        // While the finger is down the wheel follows it; it settles only after release.
        if (userScrolling && !touching && scroller.isFinished()) {
            userScrolling = false;
            int position = getCurrentItemPosition();
            if (scrollOffset != position * itemHeight) {
                // Stopped between two items: settle on the nearer one first.
                userScrolling = true;
                scroller.startScroll(0, scrollOffset, 0, position * itemHeight - scrollOffset);
                postInvalidateOnAnimation();
                return;
            }
            if (position != gestureStartPosition && onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(position), position);
            }
        }
    }
}
