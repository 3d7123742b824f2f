/*
 * Base list adapter that closes earlier opened swipe rows when another row starts to open. For
 * each bound row, convert finds the swipe layout by the subclass's id and attaches one listener.
 * When any row starts opening, the listener closes every layout in mShownLayouts and clears both
 * tracking sets, and onOpen then records the new layout and its adapter position. Subclasses that
 * override convert must call super.convert to keep this behavior.
 */
package com.zenlevik.meow.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class SwipeItemAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * Adapter positions of rows currently open; these are cleared whenever another row starts to
     * open.
     */
    protected Set<Integer> mOpenPositions = new HashSet<>();
    protected Set<SwipeLayout> mShownLayouts = new HashSet<>();
    /**
     * Weak keys drop layouts that are no longer referenced, and add returns false for a layout
     * already registered, so rebinding a reused view holder does not stack listeners.
     */
    private final Set<SwipeLayout> mListenedLayouts =
            Collections.newSetFromMap(new WeakHashMap<SwipeLayout, Boolean>());

    public SwipeItemAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public SwipeItemAdapter(List<T> data) {
        super(data);
    }

    public SwipeItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    public abstract int swipeLayoutResourceId();

    @Override
    protected void convert(K helper, T item) {
        // Nothing is attached when the view with this id is not a SwipeLayout.
        View view = helper.getView(swipeLayoutResourceId());
        if (view instanceof SwipeLayout && mListenedLayouts.add((SwipeLayout) view)) {
            ((SwipeLayout) view).addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                    for (SwipeLayout swipeLayout : mShownLayouts) {
                        if (swipeLayout != null) {
                            swipeLayout.close();
                        }
                    }
                    mShownLayouts.clear();
                    mOpenPositions.clear();
                }

                @Override
                public void onOpen(SwipeLayout layout) {
                    // The helper is the one captured at first bind; because the holder is reused
                    // with its view, getAdapterPosition gives the row's current position, which is
                    // -1 if the holder has no position at that moment.
                    final int position = helper.getAdapterPosition();
                    if (!mOpenPositions.contains(position)) {
                        mOpenPositions.add(position);
                    }
                    if (!mShownLayouts.contains(layout)) {
                        mShownLayouts.add(layout);
                    }
                }

                @Override
                public void onClose(SwipeLayout layout) {
                    final int position = helper.getAdapterPosition();
                    // The int is boxed to Integer, so this removes the position by value from the
                    // set.
                    mOpenPositions.remove(position);
                    mShownLayouts.remove(layout);
                }
            });
        }
    }

}
