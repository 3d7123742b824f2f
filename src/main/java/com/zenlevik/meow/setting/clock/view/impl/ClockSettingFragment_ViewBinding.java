/*
 * Binds the four SetupItemView fields of a ClockSettingFragment from a view tree by layout id and
 * clears them again on unbind. The binding keeps the fragment as its target until unbind, and
 * unbind works only once.
 */
package com.zenlevik.meow.setting.clock.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;
import com.zenlevik.meow.widget.SetupItemView;

public class ClockSettingFragment_ViewBinding implements Unbinder {
    private ClockSettingFragment target;

    @UiThread
    public ClockSettingFragment_ViewBinding(ClockSettingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted string names the field in that error.
        target.itemSkin = Utils.findRequiredViewAsType(source, R.id.set_up_skin, "field 'itemSkin'", SetupItemView.class);
        target.itemAutoChange = Utils.findRequiredViewAsType(source, R.id.set_up_clock_change, "field 'itemAutoChange'", SetupItemView.class);
        target.itemSound = Utils.findRequiredViewAsType(source, R.id.set_up_clock_sound, "field 'itemSound'", SetupItemView.class);
        target.itemAlarm = Utils.findRequiredViewAsType(source, R.id.set_up_clock_alarm, "field 'itemAlarm'", SetupItemView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClockSettingFragment target = this.target;
        // A second unbind throws; the target reference is dropped before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the fragment no longer holds views from a layout that has been
        // unbound.
        target.itemSkin = null;
        target.itemAutoChange = null;
        target.itemSound = null;
        target.itemAlarm = null;
    }
}
