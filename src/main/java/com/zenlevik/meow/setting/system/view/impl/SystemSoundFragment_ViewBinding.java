/*
 * Looks up the fragment's two seek bars by id in the inflated view and assigns them to its fields,
 * and unbind sets them back to null. unbind works once and throws on a second call.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class SystemSoundFragment_ViewBinding implements Unbinder {
  private SystemSoundFragment target;

  @UiThread
  public SystemSoundFragment_ViewBinding(SystemSoundFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a SeekBar; the quoted field name appears in that
    // error message.
    target.sbAlarm = Utils.findRequiredViewAsType(source, R.id.sb_alarm, "field 'sbAlarm'", SeekBar.class);
    target.sbMedia = Utils.findRequiredViewAsType(source, R.id.sb_media, "field 'sbMedia'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSoundFragment target = this.target;
    // The target is cleared below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbAlarm = null;
    target.sbMedia = null;
  }
}
