/*
 * Binds VerifyPwdFragment's password field, a ClearableEditText, and sends clicks on the next
 * button to onViewClicked without passing the view. unbind clears the field and the listener, and
 * fails on a second call.
 */
package com.zenlevik.meow.profile.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;
import com.zenlevik.meow.widget.ClearableEditText;

public class VerifyPwdFragment_ViewBinding implements Unbinder {
  private VerifyPwdFragment target;

  private View btnNextView;

  @UiThread
  public VerifyPwdFragment_ViewBinding(final VerifyPwdFragment target, View source) {
    this.target = target;

    View view;
    // The cast is to ClearableEditText, so the layout's et_password must be that widget or this
    // throws.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    // Kept only here; the fragment has no field for the button.
    btnNextView = view;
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
    VerifyPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
