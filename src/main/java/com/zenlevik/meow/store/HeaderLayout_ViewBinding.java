/*
 * Finds the banner and the high-score RecyclerView by id in the given source view and assigns them
 * to the HeaderLayout fields, throwing if either is missing or has the wrong type; unbind sets
 * those fields back to null.
 */
package com.zenlevik.meow.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zenlevik.meow.R;

public class HeaderLayout_ViewBinding implements Unbinder {
    private HeaderLayout target;

    @UiThread
    public HeaderLayout_ViewBinding(HeaderLayout target) {
        this(target, target);
    }

    @UiThread
    public HeaderLayout_ViewBinding(HeaderLayout target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.viewpager_banner, "field 'banner'", BGABanner.class);
        target.recyclerViewHighScore = Utils.findRequiredViewAsType(source, R.id.recycler_app, "field 'recyclerViewHighScore'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeaderLayout target = this.target;
        // Because target is cleared on the first call, a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.recyclerViewHighScore = null;
    }
}
