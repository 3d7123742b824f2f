/*
 * Attaches BindNewActivity's views and click handlers with ButterKnife and detaches them again.
 * The constructor looks up each view by id under a root view and writes the ones the activity
 * keeps into its fields. It then sets a debouncing click listener on six views, all of which
 * forward to the one onViewClicked method. Those listened-to views are also held here, because
 * three of them are never stored on the activity and unbind needs them to remove the listeners.
 * unbind may run once; it clears the activity's fields and every listener.
 */
package com.zenlevik.meow.login.wx;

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
import com.zenlevik.meow.widget.TitleView;

public class BindNewActivity_ViewBinding implements Unbinder {
  private BindNewActivity target;

  /**
   * Each of these six fields holds a view that has a click listener, so unbind can detach it. The
   * activity itself keeps only three of them: the send-code text, the bind button and the
   * show-password checkbox.
   */
  private View tvSendSmsCodeView;

  private View btnSignBindView;

  private View cbkUserRulerAgreeView;

  private View tvUserAgreementView;

  private View tvPrivacyAgreementView;

  private View btnSignShowPwdView;

  @UiThread
  public BindNewActivity_ViewBinding(BindNewActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole window. The
    // content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindNewActivity_ViewBinding(final BindNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view is not a TitleView. A layout change therefore fails here instead of leaving a
    // null field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_sign_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sign_sms_code, "field 'etSmsCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_sign_password, "field 'etPassword'", EditText.class);
    // The view is looked up once and used twice: castView checks its type for the CheckBox field,
    // and the same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.btn_sign_show_pwd, "field 'btnSignShowPwd' and method 'onViewClicked'");
    target.btnSignShowPwd = Utils.castView(view, R.id.btn_sign_show_pwd, "field 'btnSignShowPwd'", CheckBox.class);
    btnSignShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_send_sms_code, "field 'tvSendSmsCode' and method 'onViewClicked'");
    target.tvSendSmsCode = Utils.castView(view, R.id.btn_sign_send_sms_code, "field 'tvSendSmsCode'", TextView.class);
    tvSendSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_bind, "field 'btnSignBind' and method 'onViewClicked'");
    target.btnSignBind = Utils.castView(view, R.id.btn_sign_bind, "field 'btnSignBind'", TextView.class);
    btnSignBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This checkbox, like the two agreement links below, has no field on the activity; the field
    // in this class is its only reference.
    view = Utils.findRequiredView(source, R.id.cbk_user_ruler_agree, "method 'onViewClicked'");
    cbkUserRulerAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onViewClicked'");
    tvPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindNewActivity target = this.target;
    // Setting target to null before anything else makes a second unbind fail here with this
    // exception instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.etPhone = null;
    target.etSmsCode = null;
    target.etPassword = null;
    target.btnSignShowPwd = null;
    target.tvSendSmsCode = null;
    target.btnSignBind = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // the views no longer keep it reachable.
    tvSendSmsCodeView.setOnClickListener(null);
    tvSendSmsCodeView = null;
    btnSignBindView.setOnClickListener(null);
    btnSignBindView = null;
    cbkUserRulerAgreeView.setOnClickListener(null);
    cbkUserRulerAgreeView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyAgreementView.setOnClickListener(null);
    tvPrivacyAgreementView = null;
    btnSignShowPwdView.setOnClickListener(null);
    btnSignShowPwdView = null;
  }
}
