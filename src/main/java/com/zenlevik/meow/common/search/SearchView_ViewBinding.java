/*
 * Assigns SearchView's four bound fields from the inflated layout and hooks the cancel label to
 * dismissSearchView. unbind nulls those fields, detaches the click listener and can run only once.
 * The cancel label is looked up once and serves both as the tvCancel field and as the click
 * source, and it is kept in tvSearchCancel so unbind can detach it.
 */
package com.zenlevik.meow.common.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;
import com.zenlevik.meow.widget.ClearableEditText;

public class SearchView_ViewBinding implements Unbinder {
    private SearchView target;

    private View tvSearchCancel;

    @UiThread
    public SearchView_ViewBinding(SearchView target) {
        this(target, target);
    }

    @UiThread
    public SearchView_ViewBinding(SearchView target, View source) {
        this.target = target;

        target.layoutSearchInput = Utils.findRequiredViewAsType(source, R.id.layout_search_input, "field 'layoutSearchInput'", ViewGroup.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearableEditText.class);
        View view;
        // findRequiredView throws if the id is absent, and its message names both the field and
        // the method bound to it.
        view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvCancel' and method 'dismissSearchView'");
        target.tvCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvCancel'", TextView.class);
        tvSearchCancel = view;
        // The debouncing listener ignores clicks that arrive too close together, so a double tap
        // on cancel runs the dismiss path only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismissSearchView();
            }
        });
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing the fields makes any later unbind throw the exception
        // above.
        this.target = null;

        target.layoutSearchInput = null;
        target.etSearch = null;
        target.tvCancel = null;
        target.rvSearchResult = null;

        tvSearchCancel.setOnClickListener(null);
        tvSearchCancel = null;
    }
}
