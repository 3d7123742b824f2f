/*
 * Binds the registration form to RegisterFragment. The phone, SMS code and password inputs, plus
 * the send-code, sign and show-password controls, become fields. Six clickable views forward to
 * onClick(View): three of those fields, the agreement checkbox and the two agreement links. That
 * method must branch on the view. Every clickable view is also held here so unbind can remove its
 * listener after it clears the fields.
 */
package com.zenlevik.meow.login.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View btnSignShowPwdView;

  private View tvSendSmsCodeView;

  private View cbkUserRulerAgreeView;

  private View tvUserAgreementView;

  private View tvPrivacyAgreementView;

  private View btnSignView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_sign_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sign_sms_code, "field 'etSmsCode'", EditText.class);
    // The send-code control is looked up once and cast to TextView for the field. The same view
    // takes the listener, so the field and the click target are always one view.
    view = Utils.findRequiredView(source, R.id.btn_sign_send_sms_code, "field 'tvSendSmsCode' and method 'onClick'");
    target.tvSendSmsCode = Utils.castView(view, R.id.btn_sign_send_sms_code, "field 'tvSendSmsCode'", TextView.class);
    tvSendSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sign control is bound as a TextView, so the layout may use a Button or any other
    // TextView subclass under this id.
    view = Utils.findRequiredView(source, R.id.btn_sign_conform, "field 'btnSign' and method 'onClick'");
    target.btnSign = Utils.castView(view, R.id.btn_sign_conform, "field 'btnSign'", TextView.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The show-password box must be a CheckBox; any other widget type makes castView throw with
    // the field named.
    view = Utils.findRequiredView(source, R.id.btn_sign_show_pwd, "field 'btnSignShowPwd' and method 'onClick'");
    target.btnSignShowPwd = Utils.castView(view, R.id.btn_sign_show_pwd, "field 'btnSignShowPwd'", CheckBox.class);
    btnSignShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password input is bound after the listeners above. A missing id anywhere throws and
    // stops the remaining bindings.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_sign_password, "field 'etPassword'", EditText.class);
    // The agreement checkbox is only a click source, and its checked state is not held in a
    // fragment field here.
    view = Utils.findRequiredView(source, R.id.cbk_user_ruler_agree, "method 'onClick'");
    cbkUserRulerAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both agreement links share onClick with the other controls and are told apart only by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onClick'");
    tvPrivacyAgreementView = view;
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
    RegisterFragment target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first. Code in RegisterFragment that reads them after
    // unbinding gets null.
    target.etPhone = null;
    target.etSmsCode = null;
    target.tvSendSmsCode = null;
    target.btnSign = null;
    target.btnSignShowPwd = null;
    target.etPassword = null;

    // Every clickable view drops its listener, since each anonymous listener captures the
    // fragment.
    btnSignShowPwdView.setOnClickListener(null);
    btnSignShowPwdView = null;
    tvSendSmsCodeView.setOnClickListener(null);
    tvSendSmsCodeView = null;
    cbkUserRulerAgreeView.setOnClickListener(null);
    cbkUserRulerAgreeView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyAgreementView.setOnClickListener(null);
    tvPrivacyAgreementView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
  }
}
