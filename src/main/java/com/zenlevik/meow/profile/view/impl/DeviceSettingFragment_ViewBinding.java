/*
 * Binds views from a DeviceSettingFragment's layout into the fragment's fields with Butter Knife
 * and routes clicks on the logo and edit-name images to the fragment's onViewClicked. The
 * constructor looks up each view by id in the source view and fails if a required view is missing
 * or has the wrong type. unbind reverses this: it nulls the fragment's fields and detaches the two
 * click listeners. The binding keeps its own references to the two clickable views, so unbind can
 * still reach them after the fragment's fields are cleared.
 */
package com.zenlevik.meow.profile.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;
import com.zenlevik.meow.widget.SetupItemView;

public class DeviceSettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind finds it null and throws.
   */
  private DeviceSettingFragment target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View ivDeviceLogoView;

  private View ivEditNameView;

  @UiThread
  public DeviceSettingFragment_ViewBinding(final DeviceSettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_device_logo, "field 'ivDeviceLogo' and method 'onViewClicked'");
    target.ivDeviceLogo = Utils.castView(view, R.id.iv_device_logo, "field 'ivDeviceLogo'", ImageView.class);
    ivDeviceLogoView = view;
    // The debouncing listener ignores repeat taps until the current click has been dispatched;
    // both images call the same onViewClicked, which receives the clicked view so it can tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_name, "field 'ivEditName' and method 'onViewClicked'");
    target.ivEditName = Utils.castView(view, R.id.iv_edit_name, "field 'ivEditName'", ImageView.class);
    ivEditNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setUpShareDevice = Utils.findRequiredViewAsType(source, R.id.set_up_share_device, "field 'setUpShareDevice'", SetupItemView.class);
    target.setUpReset = Utils.findRequiredViewAsType(source, R.id.set_up_reset, "field 'setUpReset'", SetupItemView.class);
    target.setDeviceInfo = Utils.findRequiredViewAsType(source, R.id.set_device_info, "field 'setDeviceInfo'", SetupItemView.class);
    target.setAutoDisplay = Utils.findRequiredViewAsType(source, R.id.set_auto_display, "field 'setAutoDisplay'", SetupItemView.class);
    target.layoutAutoDisplay = Utils.findRequiredViewAsType(source, R.id.layout_auto_display, "field 'layoutAutoDisplay'", LinearLayout.class);
    target.tvUnbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and nulling the field before anything else is cleared makes this method
    // single-use.
    DeviceSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeviceLogo = null;
    target.tvDeviceName = null;
    target.ivEditName = null;
    target.setUpShareDevice = null;
    target.setUpReset = null;
    target.setDeviceInfo = null;
    target.setAutoDisplay = null;
    target.layoutAutoDisplay = null;
    target.tvUnbind = null;

    // Removing the listeners drops the anonymous listener objects, each of which captures the
    // fragment as target.
    ivDeviceLogoView.setOnClickListener(null);
    ivDeviceLogoView = null;
    ivEditNameView.setOnClickListener(null);
    ivEditNameView = null;
  }
}
