/*
 * Binds EditPhoneFragment's phone and code inputs and its send-code text, and wires two clicks.
 * The send-code text calls sendCode and the confirm view calls confirm, and neither call receives
 * the clicked view. unbind clears the three fields and both listeners, and can run only once.
 */
package com.zenlevik.meow.profile.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class EditPhoneFragment_ViewBinding implements Unbinder {
  private EditPhoneFragment target;

  private View tvSendCodeView;

  private View tvSendConfirmView;

  @UiThread
  public EditPhoneFragment_ViewBinding(final EditPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etInputCode'", EditText.class);
    // One lookup serves two purposes: the send-code view becomes a field, so the fragment can
    // change it, and it is also a click source.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'sendCode'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    // The confirm view has no fragment field and is kept only here so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_send_confirm, "method 'confirm'");
    tvSendConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPhoneFragment target = this.target;
    // target is set to null on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etInputCode = null;
    target.tvSendCode = null;

    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvSendConfirmView.setOnClickListener(null);
    tvSendConfirmView = null;
  }
}
