package com.zenlevik.meow.setting;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Item touch listener for a RecyclerView whose adapter is a BaseQuickAdapter. It watches the
 * touches that pass through the list and reports a tap on a row, a tap on one of the row's child
 * views registered with BaseViewHolder.addOnClickListener, and a long press on a row. Positions
 * are data positions (header rows of the adapter are not counted; taps on them are not reported).
 * The touches are never consumed, so the rows' own click listeners still run.
 */
public abstract class ItemSimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseViewHolder viewHolder, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetectorCompat(rv.getContext(), new ItemGestureListener());
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * The holder of the row under the event, or null when the event is not on a data row.
     */
    private BaseViewHolder findHolder(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
        if (!(holder instanceof BaseViewHolder) || dataPosition(holder) < 0
                || dataPosition(holder) >= getAdapter().getData().size()) {
            return null;
        }
        return (BaseViewHolder) holder;
    }

    private BaseQuickAdapter getAdapter() {
        return (BaseQuickAdapter) recyclerView.getAdapter();
    }

    private int dataPosition(RecyclerView.ViewHolder holder) {
        return holder.getLayoutPosition() - getAdapter().getHeaderLayoutCount();
    }

    private static boolean isUnder(View view, MotionEvent e) {
        if (view == null || !view.isShown()) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = e.getRawX();
        float y = e.getRawY();
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }

    private class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            BaseViewHolder holder = findHolder(e);
            if (holder == null) {
                return false;
            }
            int position = dataPosition(holder);
            for (Integer id : holder.getChildClickViewIds()) {
                View view = holder.itemView.findViewById(id);
                if (isUnder(view, e)) {
                    onItemChildClick(getAdapter(), view, position);
                    return true;
                }
            }
            onItemClick(getAdapter(), holder.itemView, position);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            BaseViewHolder holder = findHolder(e);
            if (holder != null) {
                onItemLongClick(holder, holder.itemView, dataPosition(holder));
            }
        }
    }
}
