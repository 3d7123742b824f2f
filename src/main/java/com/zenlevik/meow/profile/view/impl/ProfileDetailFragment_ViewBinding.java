/*
 * Binds the views of a ProfileDetailFragment's layout to its fields and routes three clicks to its
 * methods. The constructor looks each view up by id inside the source view, stores it in the
 * fragment, and keeps its own references to the three clickable views. unbind reverses this by
 * clearing the fragment's fields and detaching the listeners, and it works once per binding.
 */
package com.zenlevik.meow.profile.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;
import com.zenlevik.meow.widget.OverScrollView;
import com.zenlevik.meow.widget.SetupItemView;

public class ProfileDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private ProfileDetailFragment target;

  /**
   * Kept only so unbind can remove the listener it installed; the avatar and logout views below
   * are held for the same reason.
   */
  private View setUpPersonalInfoView;

  private View layoutAvatarView;

  private View logoutView;

  @UiThread
  public ProfileDetailFragment_ViewBinding(final ProfileDetailFragment target, View source) {
    this.target = target;

    View view;
    // Throws, quoting the description string, when the id is absent from the source view or the
    // view is not of the given class, so a layout mismatch fails at bind time rather than at first
    // use.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_profile_detail, "field 'scrollView'", OverScrollView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivAvatar'", ImageView.class);
    target.setupName = Utils.findRequiredViewAsType(source, R.id.set_up_name, "field 'setupName'", SetupItemView.class);
    target.setupPhone = Utils.findRequiredViewAsType(source, R.id.set_up_phone, "field 'setupPhone'", SetupItemView.class);
    target.setupPwd = Utils.findRequiredViewAsType(source, R.id.set_up_pwd, "field 'setupPwd'", SetupItemView.class);
    target.setupWxBind = Utils.findRequiredViewAsType(source, R.id.set_up_bind, "field 'setupWxBind'", SetupItemView.class);
    // Looked up as a plain View first so one reference serves both as the typed field after the
    // cast and as the host of the click listener.
    view = Utils.findRequiredView(source, R.id.set_up_personal_info, "field 'setUpPersonalInfo' and method 'onViewClicked'");
    target.setUpPersonalInfo = Utils.castView(view, R.id.set_up_personal_info, "field 'setUpPersonalInfo'", SetupItemView.class);
    setUpPersonalInfoView = view;
    // The debouncing listener drops repeat taps that arrive before the first one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The avatar row has no field in the fragment; it is only looked up to attach the editAvatar
    // click.
    view = Utils.findRequiredView(source, R.id.layout_avatar, "method 'editAvatar'");
    layoutAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'logout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileDetailFragment target = this.target;
    // A second unbind throws; clearing target first means any later call also sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the detached view tree be collected even while the
    // fragment object lives on.
    target.scrollView = null;
    target.ivAvatar = null;
    target.setupName = null;
    target.setupPhone = null;
    target.setupPwd = null;
    target.setupWxBind = null;
    target.setUpPersonalInfo = null;

    // Removing each listener drops the anonymous class that still references the fragment.
    setUpPersonalInfoView.setOnClickListener(null);
    setUpPersonalInfoView = null;
    layoutAvatarView.setOnClickListener(null);
    layoutAvatarView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
