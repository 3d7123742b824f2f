/*
 * Connects the views of a ProfileFragment's layout to its fields and wires two clicks, the
 * developer button and the account row, to fragment methods. The constructor finds each view by id
 * in the source view and fails at once if one is missing or has the wrong type. It keeps
 * references to the two clickable views. unbind is allowed once: it nulls every fragment view
 * field and removes both listeners. The setup items get their click listeners from the fragment's
 * initView, not from this class.
 */
package com.zenlevik.meow.profile.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;
import com.zenlevik.meow.widget.OverScrollView;
import com.zenlevik.meow.widget.SetupItemView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private ProfileFragment target;

  /**
   * Only these two views get listeners here, so only they need to be remembered for unbind to
   * detach.
   */
  private View btnDevOpsView;

  private View layoutAccountView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting its description string, when the id is missing or the view is
    // not of the expected class, so binding stops at the first mismatch.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_profile, "field 'scrollView'", OverScrollView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'userAvatar'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
    target.setUpFeedback = Utils.findRequiredViewAsType(source, R.id.set_up_feedback, "field 'setUpFeedback'", SetupItemView.class);
    target.setUpUpdate = Utils.findRequiredViewAsType(source, R.id.set_up_update, "field 'setUpUpdate'", SetupItemView.class);
    target.setUpAbout = Utils.findRequiredViewAsType(source, R.id.set_up_about, "field 'setUpAbout'", SetupItemView.class);
    // The description names both the field and the method because this one view feeds both; it is
    // found as a plain View, then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_dev_ops, "field 'btnDevOps' and method 'enterDevelopFragment'");
    target.btnDevOps = Utils.castView(view, R.id.btn_dev_ops, "field 'btnDevOps'", Button.class);
    btnDevOpsView = view;
    // The debouncing listener ignores taps that come before the previous tap was handled, so the
    // developer screen is not opened twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterDevelopFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account, "field 'layoutAccount' and method 'enterProfile'");
    target.layoutAccount = Utils.castView(view, R.id.layout_account, "field 'layoutAccount'", RelativeLayout.class);
    layoutAccountView = view;
    // Same pattern for the account row: one tap opens the profile detail screen through
    // enterProfile.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterProfile();
      }
    });
    // These five items are only bound here; their clicks reach onItemClicked through listeners set
    // in initView.
    target.setUpDeviceSettings = Utils.findRequiredViewAsType(source, R.id.set_up_device_settings, "field 'setUpDeviceSettings'", SetupItemView.class);
    target.setUpTimingPause = Utils.findRequiredViewAsType(source, R.id.set_up_timing_pause, "field 'setUpTimingPause'", SetupItemView.class);
    target.setUpSound = Utils.findRequiredViewAsType(source, R.id.set_up_sound, "field 'setUpSound'", SetupItemView.class);
    target.setUpLight = Utils.findRequiredViewAsType(source, R.id.set_up_light, "field 'setUpLight'", SetupItemView.class);
    target.setUpNightMode = Utils.findRequiredViewAsType(source, R.id.set_up_night_mode, "field 'setUpNightMode'", SetupItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // Clearing target before the field writes means any further call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these writes the fragment's view fields are null, which is why ProfileFragment.onTick
    // checks setUpTimingPause before using it.
    target.scrollView = null;
    target.userAvatar = null;
    target.userName = null;
    target.setUpFeedback = null;
    target.setUpUpdate = null;
    target.setUpAbout = null;
    target.btnDevOps = null;
    target.layoutAccount = null;
    target.setUpDeviceSettings = null;
    target.setUpTimingPause = null;
    target.setUpSound = null;
    target.setUpLight = null;
    target.setUpNightMode = null;

    // Removing each listener releases the anonymous class that references the fragment.
    btnDevOpsView.setOnClickListener(null);
    btnDevOpsView = null;
    layoutAccountView.setOnClickListener(null);
    layoutAccountView = null;
  }
}
