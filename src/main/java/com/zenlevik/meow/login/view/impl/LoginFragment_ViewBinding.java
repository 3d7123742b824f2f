/*
 * Connects the login screen to LoginFragment. The phone and password inputs and the show-password
 * box become fields. Five clickable views, that box among them, all call onClick(View), which must
 * tell them apart by the view it gets. The clickable views are also held here so unbind can clear
 * both the fragment's fields and every listener.
 */
package com.zenlevik.meow.login.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View btnLoginShowPwdView;

  private View btnSignWithWechatView;

  private View btnToSignView;

  private View btnForgetPwdView;

  private View btnLoginConformView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // The show-password box is both a field and a click source. It is found once as a View, cast
    // to CheckBox for the field, and kept as a View for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_login_show_pwd, "field 'btnLoginShowPwd' and method 'onClick'");
    target.btnLoginShowPwd = Utils.castView(view, R.id.btn_login_show_pwd, "field 'btnLoginShowPwd'", CheckBox.class);
    btnLoginShowPwdView = view;
    // Clicks are debounced, so a second tap posted before the first finishes never reaches
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two inputs only become fields and get no listener here.
    target.inputLoginPhoneNo = Utils.findRequiredViewAsType(source, R.id.input_login_phone_no, "field 'inputLoginPhoneNo'", EditText.class);
    target.inputLoginPwd = Utils.findRequiredViewAsType(source, R.id.input_login_pwd, "field 'inputLoginPwd'", EditText.class);
    // The WeChat, sign-up, forgotten-password and confirm buttons are not fragment fields. They
    // are held only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_sign_with_wechat, "method 'onClick'");
    btnSignWithWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_sign, "method 'onClick'");
    btnToSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_pwd, "method 'onClick'");
    btnForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_conform, "method 'onClick'");
    btnLoginConformView = view;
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
    LoginFragment target = this.target;
    // A second unbind throws, because target was cleared. Afterwards the fragment's view fields
    // are null, so code that touches them after unbinding fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLoginShowPwd = null;
    target.inputLoginPhoneNo = null;
    target.inputLoginPwd = null;

    // Each held view loses its listener, so none of the anonymous listeners that capture the
    // fragment stay reachable from the view tree.
    btnLoginShowPwdView.setOnClickListener(null);
    btnLoginShowPwdView = null;
    btnSignWithWechatView.setOnClickListener(null);
    btnSignWithWechatView = null;
    btnToSignView.setOnClickListener(null);
    btnToSignView = null;
    btnForgetPwdView.setOnClickListener(null);
    btnForgetPwdView = null;
    btnLoginConformView.setOnClickListener(null);
    btnLoginConformView = null;
  }
}
