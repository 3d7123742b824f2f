/*
 * Connects a NightModeTimePicker to its layout. Three wheel fields are filled, and the OK and
 * cancel buttons both pass the tapped view to the picker's onClick. unbind clears the fields and
 * listeners and throws if called a second time.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;
import com.zenlevik.meow.widget.WheelPicker;

/**
 * Binds the AM/PM, hour and minute wheels and routes the OK and cancel buttons to onClick.
 */
public class NightModeTimePicker_ViewBinding implements Unbinder {
  private NightModeTimePicker target;

  private View viewTvOk;
  private View viewTvCancel;

  @UiThread
  public NightModeTimePicker_ViewBinding(final NightModeTimePicker target, View source) {
    this.target = target;

    // Required lookups: a missing id throws during construction.
    target.nightPickerTime = Utils.findRequiredViewAsType(source, R.id.night_picker_time, "field 'nightPickerTime'", WheelPicker.class);
    target.nightPickerHour = Utils.findRequiredViewAsType(source, R.id.night_picker_hour, "field 'nightPickerHour'", WheelPicker.class);
    target.nightPickerMin = Utils.findRequiredViewAsType(source, R.id.night_picker_min, "field 'nightPickerMin'", WheelPicker.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    viewTvOk = view;
    // The debouncing listener ignores a tap that comes while an earlier one is still being
    // handled, so one burst of taps cannot fire both OK and cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NightModeTimePicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nightPickerTime = null;
    target.nightPickerHour = null;
    target.nightPickerMin = null;

    // Removing the listeners drops the views' reference to the picker, which the anonymous classes
    // capture.
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
