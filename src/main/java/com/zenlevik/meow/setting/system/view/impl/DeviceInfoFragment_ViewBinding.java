/*
 * ButterKnife binding for DeviceInfoFragment: the constructor finds the four TextViews and stores
 * them in the fragment, then finds the model row and routes its clicks to clickModel. unbind
 * reverses both steps by clearing the fields, removing the listener and dropping the row
 * reference.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class DeviceInfoFragment_ViewBinding implements Unbinder {
  private DeviceInfoFragment target;

  /**
   * Kept so unbind can remove the click listener from the same row view.
   */
  private View view2131689741;

  @UiThread
  public DeviceInfoFragment_ViewBinding(final DeviceInfoFragment target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvDeviceModel = Utils.findRequiredViewAsType(source, R.id.tv_device_model, "field 'tvDeviceModel'", TextView.class);
    target.tvDeviceRomVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_rom_version, "field 'tvDeviceRomVersion'", TextView.class);
    target.tvDeviceAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_app_version, "field 'tvDeviceAppVersion'", TextView.class);
    view2131689741 = Utils.findRequiredView(source, R.id.layout_device_model, "method 'clickModel'");
    // DebouncingOnClickListener ignores a click that arrives before its re-enable task has run on
    // the main thread, so taps landing in the same frame reach clickModel only once.
    view2131689741.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceInfoFragment target = this.target;
    // A second unbind throws here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvDeviceModel = null;
    target.tvDeviceRomVersion = null;
    target.tvDeviceAppVersion = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view2131689741.setOnClickListener(null);
    view2131689741 = null;
  }
}
