/*
 * Binds the phone-verification step. The send-code control and the code and phone inputs become
 * SendCodeFragment fields. The send-code and next-step controls both call onClick(View), which
 * must branch on the view. Unbind nulls the three fields, then detaches both listeners.
 */
package com.zenlevik.meow.login.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class SendCodeFragment_ViewBinding implements Unbinder {
  private SendCodeFragment target;

  private View btnVerifySendCodeView;

  private View btnVerifyNextStepView;

  @UiThread
  public SendCodeFragment_ViewBinding(final SendCodeFragment target, View source) {
    this.target = target;

    View view;
    // The send-code control is looked up once and used both as the TextView field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_verify_send_code, "field 'btnVerifySendCode' and method 'onClick'");
    target.btnVerifySendCode = Utils.castView(view, R.id.btn_verify_send_code, "field 'btnVerifySendCode'", TextView.class);
    btnVerifySendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two inputs are fields only. A missing id throws here before the next-step button is
    // bound.
    target.etInputVerifyCode = Utils.findRequiredViewAsType(source, R.id.input_verify_code, "field 'etInputVerifyCode'", EditText.class);
    target.etInputVerifyPhoneNo = Utils.findRequiredViewAsType(source, R.id.input_verify_phone_no, "field 'etInputVerifyPhoneNo'", EditText.class);
    // The next-step button is not a field and is held only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_verify_next_step, "method 'onClick'");
    btnVerifyNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCodeFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnVerifySendCode = null;
    target.etInputVerifyCode = null;
    target.etInputVerifyPhoneNo = null;

    btnVerifySendCodeView.setOnClickListener(null);
    btnVerifySendCodeView = null;
    btnVerifyNextStepView.setOnClickListener(null);
    btnVerifyNextStepView = null;
  }
}
