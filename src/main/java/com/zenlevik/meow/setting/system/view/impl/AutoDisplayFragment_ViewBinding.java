/*
 * ButterKnife binding for AutoDisplayFragment: the constructor finds the switch in the inflated
 * view and stores it in the fragment, and unbind clears that field so the fragment no longer holds
 * the view.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class AutoDisplayFragment_ViewBinding implements Unbinder {
  private AutoDisplayFragment target;

  @UiThread
  public AutoDisplayFragment_ViewBinding(AutoDisplayFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a SwitchCompat.
    target.swAutoDisplay = Utils.findRequiredViewAsType(source, R.id.sw_auto_display, "field 'swAutoDisplay'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoDisplayFragment target = this.target;
    // Because target is nulled below, a second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swAutoDisplay = null;
  }
}
