// Stand-in for overscroll-decor (me.everything.android.ui.overscroll, not served here for the
// support library): only the members this app calls.
package me.everything.android.ui.overscroll;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

/**
 * Adds a vertical bounce to a scrolling view: dragged on past its top or bottom, the view follows
 * the finger (with resistance) and springs back when released.
 */
public class OverScrollDecoratorHelper {

    public static final int ORIENTATION_VERTICAL = 0;

    public static void setUpOverScroll(ScrollView scrollView) {
        decorate(scrollView);
    }

    /**
     * The bounce is vertical whatever the orientation given.
     */
    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
        decorate(recyclerView);
    }

    private static void decorate(View view) {
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        view.setOnTouchListener(new BounceTouchListener(view));
    }

    private static final class BounceTouchListener implements View.OnTouchListener {
        /** Finger distance per pixel of over-scroll. */
        private static final float RESISTANCE = 2.5f;
        private static final long BOUNCE_BACK_MS = 300;

        private final View view;
        private float lastRawY = Float.NaN;
        private boolean dragging;
        /** 1 pulled down past the top, -1 pulled up past the bottom. */
        private int direction;

        BounceTouchListener(View view) {
            this.view = view;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastRawY = event.getRawY();
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    return onMove(event.getRawY());
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    lastRawY = Float.NaN;
                    if (dragging) {
                        dragging = false;
                        view.animate().translationY(0).setDuration(BOUNCE_BACK_MS)
                                .setInterpolator(new DecelerateInterpolator()).start();
                    }
                    return false;
                default:
                    return dragging;
            }
        }

        private boolean onMove(float rawY) {
            if (Float.isNaN(lastRawY)) {
                lastRawY = rawY;
                return false;
            }
            float dy = rawY - lastRawY;
            lastRawY = rawY;
            if (!dragging) {
                if (dy > 0 && !view.canScrollVertically(-1)) {
                    direction = 1;
                } else if (dy < 0 && !view.canScrollVertically(1)) {
                    direction = -1;
                } else {
                    return false;
                }
                dragging = true;
                view.animate().cancel();
                if (view.getTranslationY() * direction < 0) {
                    view.setTranslationY(0);
                }
            }
            float offset = view.getTranslationY() + dy / RESISTANCE;
            if (offset * direction <= 0) {
                // Back at the edge: the view scrolls normally again.
                view.setTranslationY(0);
                dragging = false;
                return false;
            }
            view.setTranslationY(offset);
            return true;
        }
    }
}
