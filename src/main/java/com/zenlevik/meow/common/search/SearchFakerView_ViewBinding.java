/*
 * Wires SearchFakerView to its inflated layout. It looks up the text view into tvSearch and
 * attaches a click listener to the bar layout that calls showSearchView. unbind reverses both
 * steps and can run only once.
 */
package com.zenlevik.meow.common.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class SearchFakerView_ViewBinding implements Unbinder {
    private SearchFakerView target;

    private View layoutSearchFaker;

    @UiThread
    public SearchFakerView_ViewBinding(SearchFakerView target) {
        // Uses the view itself as the root to search, because SearchFakerView inflates its layout
        // into itself.
        this(target, target);
    }

    @UiThread
    public SearchFakerView_ViewBinding(SearchFakerView target, View source) {
        this.target = target;

        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_fake, "field 'tvSearch'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.layout_search_faker, "method 'showSearchView'");
        layoutSearchFaker = view;
        // ButterKnife's debouncing listener ignores clicks that arrive too close together, so a
        // double tap starts the show animations only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSearchView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFakerView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind call hit the exception above.
        this.target = null;

        target.tvSearch = null;

        layoutSearchFaker.setOnClickListener(null);
        layoutSearchFaker = null;
    }
}
