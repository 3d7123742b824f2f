/*
 * Binds ResetPasswordFragment's new-password and repeat inputs, and routes the confirm button to
 * its no-argument onClick. Unbind clears both fields and then the listener.
 */
package com.zenlevik.meow.login.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  private View btnResetConformView;

  @UiThread
  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.inputResetPwd = Utils.findRequiredViewAsType(source, R.id.input_reset_pwd, "field 'inputResetPwd'", EditText.class);
    // Both entries are bound as separate fields, and comparing them is left to the fragment.
    target.inputResetPwdRepeat = Utils.findRequiredViewAsType(source, R.id.input_reset_pwd_repeat, "field 'inputResetPwdRepeat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_conform, "method 'onClick'");
    btnResetConformView = view;
    // Debounced like the other bound clicks, so a quick double tap on confirm calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other screens, this onClick takes no view, since only one control is wired to
        // it.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputResetPwd = null;
    target.inputResetPwdRepeat = null;

    // The confirm button is kept only as a View, so its listener, which captures the fragment, can
    // be removed.
    btnResetConformView.setOnClickListener(null);
    btnResetConformView = null;
  }
}
