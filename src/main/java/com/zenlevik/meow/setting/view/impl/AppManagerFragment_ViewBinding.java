/*
 * Wires the fragment's rvApps field to the R.id.rv_apps view inside a given root view, and clears
 * that reference again when unbind is called.
 */
package com.zenlevik.meow.setting.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class AppManagerFragment_ViewBinding implements Unbinder {
    private AppManagerFragment target;

    @UiThread
    public AppManagerFragment_ViewBinding(AppManagerFragment target, View source) {
        this.target = target;

        // ButterKnife fails here if the layout has no matching view, and the quoted text names the
        // field in that error.
        target.rvApps = Utils.findRequiredViewAsType(source, R.id.rv_apps, "field 'rvApps'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppManagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes unbind one-shot, so a second call throws.
        this.target = null;

        target.rvApps = null;
    }
}
