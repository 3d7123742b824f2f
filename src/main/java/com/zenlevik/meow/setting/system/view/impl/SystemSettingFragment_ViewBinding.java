/*
 * Connects each bound field of a SystemSettingFragment to the view with the matching id in a
 * layout, and sets every one of them back to null on unbind so the fragment no longer holds the
 * views. The constructor is marked to run on the UI thread, and an instance can be unbound only
 * once.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;
import com.zenlevik.meow.widget.SetupItemView;

public class SystemSettingFragment_ViewBinding implements Unbinder {
  private SystemSettingFragment target;

  @UiThread
  public SystemSettingFragment_ViewBinding(SystemSettingFragment target, View source) {
    // The target is kept so that unbind can clear the same fragment's fields.
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type; the message names the
    // field, for example field 'scrollView'.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_system_setting, "field 'scrollView'", ScrollView.class);
    target.setupDeviceName = Utils.findRequiredViewAsType(source, R.id.set_up_device_name, "field 'setupDeviceName'", SetupItemView.class);
    target.setupSound = Utils.findRequiredViewAsType(source, R.id.set_up_sound, "field 'setupSound'", SetupItemView.class);
    target.setupLight = Utils.findRequiredViewAsType(source, R.id.set_up_light, "field 'setupLight'", SetupItemView.class);
    target.setupNight = Utils.findRequiredViewAsType(source, R.id.set_up_night_mode, "field 'setupNight'", SetupItemView.class);
    target.setupTimingPause = Utils.findRequiredViewAsType(source, R.id.set_up_timing_pause, "field 'setupTimingPause'", SetupItemView.class);
    target.setupDeviceInfo = Utils.findRequiredViewAsType(source, R.id.set_device_info, "field 'setupDeviceInfo'", SetupItemView.class);
    target.setupReset = Utils.findRequiredViewAsType(source, R.id.set_up_reset, "field 'setupReset'", SetupItemView.class);
    target.setUpShareDevice = Utils.findRequiredViewAsType(source, R.id.set_up_share_device, "field 'setUpShareDevice'", SetupItemView.class);
    target.setupAutoDisplay = Utils.findRequiredViewAsType(source, R.id.set_auto_display, "field 'setupAutoDisplay'", SetupItemView.class);
    // The auto-display container is bound apart from its row, which lets autoDisPlayConfig hide
    // the whole block.
    target.layoutDisplay = Utils.findRequiredViewAsType(source, R.id.layout_auto_display, "field 'layoutDisplay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSettingFragment target = this.target;
    // Clearing target first makes any later unbind throw this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so a field added there must also be
    // cleared here.
    target.scrollView = null;
    target.setupDeviceName = null;
    target.setupSound = null;
    target.setupLight = null;
    target.setupNight = null;
    target.setupTimingPause = null;
    target.setupDeviceInfo = null;
    target.setupReset = null;
    target.setUpShareDevice = null;
    target.setupAutoDisplay = null;
    target.layoutDisplay = null;
  }
}
