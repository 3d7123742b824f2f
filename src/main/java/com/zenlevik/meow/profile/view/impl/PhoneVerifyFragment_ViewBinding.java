/*
 * Binds PhoneVerifyFragment's phone number text into its field and sends clicks on the change
 * button to changePhone. The button view is kept only here, so unbind can remove its listener
 * after clearing the field; a second unbind throws.
 */
package com.zenlevik.meow.profile.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class PhoneVerifyFragment_ViewBinding implements Unbinder {
  private PhoneVerifyFragment target;

  private View changePhoneView;

  @UiThread
  public PhoneVerifyFragment_ViewBinding(final PhoneVerifyFragment target, View source) {
    this.target = target;

    View view;
    // Throws if tv_phone_number is missing or is not a TextView, instead of leaving the field
    // null.
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_phone, "method 'changePhone'");
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneVerifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNumber = null;

    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
  }
}
