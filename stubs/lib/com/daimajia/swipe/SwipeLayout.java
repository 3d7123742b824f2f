// Stand-in for AndroidSwipeLayout (com.daimajia.swipe, not served here): only the members this app
// calls.
package com.daimajia.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout with two children: the first (bottom) view sits at the right edge, under the last
 * (surface) view; dragging the surface to the left slides it open to reveal the bottom view, and
 * it settles open or closed when released.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * The library's SwipeListener also has onStartClose, onUpdate and onHandRelease; this stub has
     * only these three, so it never reports the start of a close, each drag step or the release.
     */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private static final int CLOSE = 0;
    private static final int MIDDLE = 1;
    private static final int OPEN = 2;

    private final List<SwipeListener> mSwipeListeners = new ArrayList<>();
    private final ViewDragHelper mDragHelper;
    private int mStatus = CLOSE;
    /** The surface's left edge when closed (set by layout). */
    private int mClosedLeft;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void addSwipeListener(SwipeListener listener) {
        mSwipeListeners.add(listener);
    }

    /**
     * Slides the surface back over the bottom view.
     */
    public void close() {
        View surface = getSurfaceView();
        if (surface == null || mStatus == CLOSE) {
            return;
        }
        if (mDragHelper.smoothSlideViewTo(surface, mClosedLeft, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            updateStatus(surface.getLeft());
        }
    }

    private View getSurfaceView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View getBottomView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View surface = getSurfaceView();
        int surfaceOffset = surface != null && mStatus != CLOSE ? surface.getLeft() - mClosedLeft : 0;
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int r = getWidth() - getPaddingRight();
            // The bottom view stays fixed at the right edge while the surface slides over it, and
            // only a leftward drag from the right edge is supported; the library also offers other
            // drag edges and a mode that pulls the bottom view in with the surface.
            bottomView.layout(r - bottomView.getMeasuredWidth(), bottomView.getTop(), r, bottomView.getBottom());
        }
        if (surface != null) {
            mClosedLeft = surface.getLeft();
            surface.offsetLeftAndRight(surfaceOffset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = mDragHelper.shouldInterceptTouchEvent(ev);
        if (intercept) {
            disallowParentIntercept();
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        if (mDragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
            disallowParentIntercept();
        }
        return true;
    }

    private void disallowParentIntercept() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void updateStatus(int surfaceLeft) {
        int closedLeft = mClosedLeft;
        int status = surfaceLeft == closedLeft ? CLOSE
                : surfaceLeft == closedLeft - getDragDistance() ? OPEN : MIDDLE;
        if (status == mStatus) {
            return;
        }
        int old = mStatus;
        mStatus = status;
        List<SwipeListener> listeners = new ArrayList<>(mSwipeListeners);
        if (old == CLOSE) {
            for (SwipeListener l : listeners) {
                l.onStartOpen(this);
            }
        }
        if (status == OPEN) {
            for (SwipeListener l : listeners) {
                l.onOpen(this);
            }
        } else if (status == CLOSE) {
            for (SwipeListener l : listeners) {
                l.onClose(this);
            }
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getSurfaceView() && getBottomView() != null;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getDragDistance();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int closedLeft = mClosedLeft;
            return Math.max(closedLeft - getDragDistance(), Math.min(closedLeft, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            updateStatus(left);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int closedLeft = mClosedLeft;
            int distance = getDragDistance();
            float minVelocity = mDragHelper.getMinVelocity();
            boolean open;
            if (xvel < -minVelocity) {
                open = true;
            } else if (xvel > minVelocity) {
                open = false;
            } else {
                open = releasedChild.getLeft() < closedLeft - distance / 2;
            }
            mDragHelper.settleCapturedViewAt(open ? closedLeft - distance : closedLeft, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
        }
    }
}
