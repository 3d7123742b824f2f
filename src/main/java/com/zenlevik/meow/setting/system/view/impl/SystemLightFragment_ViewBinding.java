/*
 * Connects the fragment's switch and seek bar fields to the views with the matching ids in a
 * layout, and clears them again on unbind.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class SystemLightFragment_ViewBinding implements Unbinder {
  private SystemLightFragment target;

  @UiThread
  public SystemLightFragment_ViewBinding(SystemLightFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not of the stated type; the message
    // names the field.
    target.switchLight = Utils.findRequiredViewAsType(source, R.id.switch_light, "field 'switchLight'", SwitchCompat.class);
    target.sbLight = Utils.findRequiredViewAsType(source, R.id.sb_light, "field 'sbLight'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemLightFragment target = this.target;
    // A second unbind call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchLight = null;
    target.sbLight = null;
  }
}
