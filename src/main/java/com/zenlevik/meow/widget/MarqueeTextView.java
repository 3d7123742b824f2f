/*
 * Single-line text view whose text starts scrolling only after a delay. Setting new text clears
 * the ellipsize and posts a task, and when the task runs it switches the ellipsize to MARQUEE.
 * Marquee scrolling needs the view to count as focused, so isFocused always returns true.
 * Disabling the marquee falls back to an end ellipsis, and the task checks the flag again, so a
 * post already pending does nothing once the marquee is off.
 */
package com.zenlevik.meow.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.lang.ref.WeakReference;

/**
 * @desc 可以延时跑马灯的TextView
 */
public class MarqueeTextView extends AppCompatTextView {

    private DelayPalyTask delayPalyTask;
    private boolean isEnableMarquee = true;

    /**
     * Delay in milliseconds before scrolling starts; the two-argument setter overwrites it, and
     * the new value is kept for later calls.
     */
    private long delay = 1500;

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    /**
     * 设置是否允许跑马灯动画
     */
    public void setEnableMarquee(boolean isMarquee) {
        // Acts only when the flag changes; turning the marquee back on does not restart scrolling
        // until the next new text.
        if (isMarquee != isEnableMarquee) {
            isEnableMarquee = isMarquee;
            if (!isEnableMarquee) {
                setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }

    /**
     * 设置延时播放的文字
     */
    public void setDelayMarqueeText(CharSequence text) {
        //文字一致且已经播放过，则不用播放
        if (TextUtils.isEmpty(getText()) || !TextUtils.equals(getText(), text)) {
            setText(text);
            if (isEnableMarquee) {
                delayMaquee();
            }
        }
    }

    /**
     * The delay persists, so later one-argument calls also wait this long.
     */
    public void setDelayMarqueeText(CharSequence text, long delay) {
        this.delay = delay;
        setDelayMarqueeText(text);
    }

    private void delayMaquee() {
        // Note:开启自动滚动之前一定要setEllipsize(null)
        setEllipsize(null);
        // Removing the pending task first restarts the countdown on every text change; for
        // example, two texts set 1 s apart with a 1500 ms delay start scrolling 1500 ms after the
        // second one.
        removeCallbacks(delayPalyTask);
        postDelayed(delayPalyTask, delay);
    }

    private void init() {
        setFocusable(true);
        // A limit of -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
        setSingleLine(true);
        setHorizontallyScrolling(true);
        delayPalyTask = new DelayPalyTask(this);
    }

    /**
     * 延时结束后开启跑马灯
     */
    private static final class DelayPalyTask implements Runnable {

        /**
         * Held weakly, so a posted task does not keep the view alive after it is discarded.
         */
        private final WeakReference<MarqueeTextView> marqueeText;

        private DelayPalyTask(MarqueeTextView text) {
            marqueeText = new WeakReference<>(text);
        }

        @Override
        public void run() {
            MarqueeTextView text = marqueeText.get();
            if (text != null && text.isEnableMarquee) {
                text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            }
        }

    }
}
