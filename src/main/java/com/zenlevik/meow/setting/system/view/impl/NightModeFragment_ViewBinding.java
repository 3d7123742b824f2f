/*
 * Binds the five view fields of NightModeFragment to their views by id and clears them again on
 * unbind. The constructor looks each id up in the given root view and casts the view to the
 * field's type; unbind nulls the same fields and drops the target.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;
import com.zenlevik.meow.widget.SetupItemView;

public class NightModeFragment_ViewBinding implements Unbinder {
  private NightModeFragment target;

  @UiThread
  public NightModeFragment_ViewBinding(NightModeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view has
    // another type.
    target.swNightMode = Utils.findRequiredViewAsType(source, R.id.sw_night_mode, "field 'swNightMode'", SwitchCompat.class);
    target.layoutNightMode = Utils.findRequiredViewAsType(source, R.id.layout_night_mode, "field 'layoutNightMode'", LinearLayout.class);
    target.setupScreenSaver = Utils.findRequiredViewAsType(source, R.id.set_up_screen_saver, "field 'setupScreenSaver'", SetupItemView.class);
    target.setupTimeStart = Utils.findRequiredViewAsType(source, R.id.set_up_time_start, "field 'setupTimeStart'", SetupItemView.class);
    target.setupTimeStop = Utils.findRequiredViewAsType(source, R.id.set_up_time_stop, "field 'setupTimeStop'", SetupItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NightModeFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swNightMode = null;
    target.layoutNightMode = null;
    target.setupScreenSaver = null;
    target.setupTimeStart = null;
    target.setupTimeStop = null;
  }
}
