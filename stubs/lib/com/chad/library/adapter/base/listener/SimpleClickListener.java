// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base, not served here):
// only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Set;

/**
 * Touch listener for a RecyclerView with a BaseQuickAdapter: watches the touches passing through
 * the list (without consuming them) and reports taps and long presses on data rows, or on the
 * rows' child views registered with BaseViewHolder.addOnClickListener / addOnLongClickListener.
 * Positions are data positions (without the header row). Header, footer, empty and load-more rows
 * are not reported.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetectorCompat(rv.getContext(), new GestureListener());
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(e);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private BaseQuickAdapter adapter() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter instanceof BaseQuickAdapter ? (BaseQuickAdapter) adapter : null;
    }

    /**
     * The holder of the data row under the event, or null.
     */
    private BaseViewHolder rowUnder(MotionEvent e) {
        BaseQuickAdapter adapter = adapter();
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (adapter == null || child == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
        if (!(holder instanceof BaseViewHolder) || BaseQuickAdapter.isFixedViewType(holder.getItemViewType())) {
            return null;
        }
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (position < 0 || position >= adapter.getData().size()) {
            return null;
        }
        return (BaseViewHolder) holder;
    }

    /**
     * The registered, shown and enabled child view of the row under the event, or null.
     */
    private View childUnder(BaseViewHolder holder, Set<Integer> ids, MotionEvent e) {
        for (Integer id : ids) {
            View view = holder.itemView.findViewById(id);
            if (view == null || !view.isShown() || !view.isEnabled()) {
                continue;
            }
            Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
            recyclerView.offsetDescendantRectToMyCoords(view, rect);
            if (rect.contains((int) e.getX(), (int) e.getY())) {
                return view;
            }
        }
        return null;
    }

    /**
     * This stub sets no pressed state on the touched row or child view; the library's gesture
     * listener calls setPressed on the view under the finger while a press is shown, so rows here
     * give no pressed feedback of their own.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            BaseViewHolder holder = rowUnder(e);
            if (holder == null) {
                return false;
            }
            BaseQuickAdapter adapter = adapter();
            int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
            View child = childUnder(holder, holder.getChildClickViewIds(), e);
            if (child != null) {
                onItemChildClick(adapter, child, position);
            } else {
                onItemClick(adapter, holder.itemView, position);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            BaseViewHolder holder = rowUnder(e);
            if (holder == null) {
                return;
            }
            BaseQuickAdapter adapter = adapter();
            int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
            View child = childUnder(holder, holder.getItemChildLongClickViewIds(), e);
            if (child != null) {
                onItemChildLongClick(adapter, child, position);
            } else {
                onItemLongClick(adapter, holder.itemView, position);
            }
        }
    }
}
