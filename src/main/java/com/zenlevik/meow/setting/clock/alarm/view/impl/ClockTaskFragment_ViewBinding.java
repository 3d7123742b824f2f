/*
 * Connects the fragment's two switches and two recycler views to views in an inflated layout and
 * disconnects them again. The constructor looks up each view by ID and type and stores it in the
 * target's fields. unbind nulls those fields and drops the target, so a second unbind throws
 * instead of doing nothing.
 */
package com.zenlevik.meow.setting.clock.alarm.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class ClockTaskFragment_ViewBinding implements Unbinder {
  private ClockTaskFragment target;

  @UiThread
  public ClockTaskFragment_ViewBinding(ClockTaskFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the ID is missing from the layout or the
    // view has a different type. The quoted field name only appears in that error message.
    target.sbClockWeather = Utils.findRequiredViewAsType(source, R.id.sb_clock_weather, "field 'sbClockWeather'", SwitchCompat.class);
    target.rvClockWeather = Utils.findRequiredViewAsType(source, R.id.rv_clock_weather, "field 'rvClockWeather'", RecyclerView.class);
    target.sbClockContent = Utils.findRequiredViewAsType(source, R.id.sb_clock_content, "field 'sbClockContent'", SwitchCompat.class);
    target.rvClockContent = Utils.findRequiredViewAsType(source, R.id.rv_clock_content, "field 'rvClockContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding no longer refers to the fragment
    // once unbind returns.
    this.target = null;

    target.sbClockWeather = null;
    target.rvClockWeather = null;
    target.sbClockContent = null;
    target.rvClockContent = null;
  }
}
