/*
 * Connects a SharePhoneInputFragment to its layout. The phone EditText and the submit TextView
 * become fields, and a tap on submit calls the fragment's no-argument onViewClicked. unbind clears
 * both fields and the listener and throws if run twice.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

/**
 * Binds the phone input and routes taps on the submit button to onViewClicked.
 */
public class SharePhoneInputFragment_ViewBinding implements Unbinder {
  private SharePhoneInputFragment target;

  private View viewBtnShareInfoSubmit;

  @UiThread
  public SharePhoneInputFragment_ViewBinding(final SharePhoneInputFragment target, View source) {
    this.target = target;

    target.etShareInfoPhone = Utils.findRequiredViewAsType(source, R.id.et_share_info_phone, "field 'etShareInfoPhone'", EditText.class);
    View view;
    // castView throws if the submit view is not a TextView; a Button, which extends TextView,
    // passes.
    view = Utils.findRequiredView(source, R.id.btn_share_info_submit, "field 'btnShareInfoSubmit' and method 'onViewClicked'");
    target.btnShareInfoSubmit = Utils.castView(view, R.id.btn_share_info_submit, "field 'btnShareInfoSubmit'", TextView.class);
    viewBtnShareInfoSubmit = view;
    // Debounced, so a fast double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePhoneInputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etShareInfoPhone = null;
    target.btnShareInfoSubmit = null;

    // Removing the listener drops the button's reference to the fragment.
    viewBtnShareInfoSubmit.setOnClickListener(null);
    viewBtnShareInfoSubmit = null;
  }
}
