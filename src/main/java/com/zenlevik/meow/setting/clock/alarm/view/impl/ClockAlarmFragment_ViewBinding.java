/*
 * Connects ClockAlarmFragment's view fields to the inflated layout: the constructor looks up each
 * view in source and assigns it, and unbind clears the fields again.
 */
package com.zenlevik.meow.setting.clock.alarm.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class ClockAlarmFragment_ViewBinding implements Unbinder {
    private ClockAlarmFragment target;

    @UiThread
    public ClockAlarmFragment_ViewBinding(ClockAlarmFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted field name is used
        // in that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_alarm, "field 'recyclerView'", RecyclerView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClockAlarmFragment target = this.target;
        // A second unbind call fails, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ivAdd = null;
    }
}
