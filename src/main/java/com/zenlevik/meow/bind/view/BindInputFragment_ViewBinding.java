/*
 * Binds BindInputFragment's nine view fields from the layout. Clicks on the next, fold,
 * show-password and refresh views all go to its single onClick, which tells them apart by view id.
 * Each required view is looked up and cast, and a missing view or a wrong type throws an error
 * naming the field or method. The four clickable views are kept in fields so unbind can detach
 * their listeners after it nulls the fragment's fields. Construction runs on the UI thread, and
 * unbind may run only once.
 */
package com.zenlevik.meow.bind.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class BindInputFragment_ViewBinding implements Unbinder {
  private BindInputFragment target;

  /**
   * Next-button view, kept only for listener removal. The next three fields do the same for the
   * fold, show-password and refresh views.
   */
  private View view2131689703;

  private View view2131690061;

  private View view2131690062;

  private View view2131689711;

  @UiThread
  public BindInputFragment_ViewBinding(final BindInputFragment target, View source) {
    this.target = target;

    View view;
    target.tvTopInfo = Utils.findRequiredViewAsType(source, R.id.tv_top_info, "field 'tvTopInfo'", TextView.class);
    target.etSsid = Utils.findRequiredViewAsType(source, R.id.et_ssid, "field 'etSsid'", EditText.class);
    target.layoutSpinner = Utils.findRequiredViewAsType(source, R.id.layout_spinner, "field 'layoutSpinner'", ViewGroup.class);
    target.spinnerSsid = Utils.findRequiredViewAsType(source, R.id.spinner_ssid, "field 'spinnerSsid'", Spinner.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    view2131689703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onClick can switch on its id. All four listeners share
        // this form.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fold, "field 'ivFold' and method 'onClick'");
    target.ivFold = Utils.castView(view, R.id.iv_fold, "field 'ivFold'", ImageView.class);
    view2131690061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_show_pwd, "field 'cbShowPwd' and method 'onClick'");
    target.cbShowPwd = Utils.castView(view, R.id.cb_show_pwd, "field 'cbShowPwd'", CheckBox.class);
    view2131690062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound with no listener; only its checked state is read when next is pressed.
    target.cbPassword = Utils.findRequiredViewAsType(source, R.id.cb_password, "field 'cbPassword'", CheckBox.class);
    // The refresh view is bound only for its click, so no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.tv_top_refresh, "method 'onClick'");
    view2131689711 = view;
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
    // Local copy so the target can be cleared first. A second call finds null and throws.
    BindInputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopInfo = null;
    target.etSsid = null;
    target.layoutSpinner = null;
    target.spinnerSsid = null;
    target.etPassword = null;
    target.btnNext = null;
    target.ivFold = null;
    target.cbShowPwd = null;
    target.cbPassword = null;

    // Detaching the listeners drops the views' references to the fragment held by the anonymous
    // listeners.
    view2131689703.setOnClickListener(null);
    view2131689703 = null;
    view2131690061.setOnClickListener(null);
    view2131690061 = null;
    view2131690062.setOnClickListener(null);
    view2131690062 = null;
    view2131689711.setOnClickListener(null);
    view2131689711 = null;
  }
}
