/*
 * Connects BindOldActivity's view fields and click handling to its layout, and reverses that in
 * unbind. The constructor finds each required view by id and assigns it to the activity's field.
 * The toggle and the bind button also get debouncing click listeners that forward to
 * onViewClicked. Those two views are kept in fields so unbind can remove their listeners.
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

public class BindOldActivity_ViewBinding implements Unbinder {
  private BindOldActivity target;

  private View btnLoginShowPwdView;

  private View btnWxBindView;

  @UiThread
  public BindOldActivity_ViewBinding(BindOldActivity target) {
    // The one-argument form searches the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindOldActivity_ViewBinding(final BindOldActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails if the id is absent or the view has another type. The quoted text names the
    // field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_show_pwd, "field 'btnLoginShowPwd' and method 'onViewClicked'");
    target.btnLoginShowPwd = Utils.castView(view, R.id.btn_login_show_pwd, "field 'btnLoginShowPwd'", CheckBox.class);
    btnLoginShowPwdView = view;
    // The debouncing listener guards against rapid repeat taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx_bind, "field 'btnWxBind' and method 'onViewClicked'");
    target.btnWxBind = Utils.castView(view, R.id.btn_wx_bind, "field 'btnWxBind'", TextView.class);
    btnWxBindView = view;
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
    BindOldActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.etAccount = null;
    target.etPwd = null;
    target.btnLoginShowPwd = null;
    target.btnWxBind = null;

    // Removes the listeners so these views stop holding the activity through them.
    btnLoginShowPwdView.setOnClickListener(null);
    btnLoginShowPwdView = null;
    btnWxBindView.setOnClickListener(null);
    btnWxBindView = null;
  }
}
