/*
 * Connects a CommonAlertDialog to views found under the given source view. It fills the title,
 * content, left and right button and close image fields. Clicks on the two buttons go to onClick,
 * and clicks on the close image go to close. unbind clears the fields and listeners and may run
 * only once.
 */
package com.zenlevik.meow.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class CommonAlertDialog_ViewBinding implements Unbinder {
  private CommonAlertDialog target;

  /**
   * Kept so unbind can remove the click listeners from these views.
   */
  private View cancelView;
  private View okView;
  private View closeView;

  @UiThread
  public CommonAlertDialog_ViewBinding(final CommonAlertDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.common_alert_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.common_alert_content, "field 'tvContent'", TextView.class);
    // The field tvLeft is bound to id tv_cancel, and tvRight to tv_ok; the quoted text names the
    // field and method in the error thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_cancel, "field 'tvLeft'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick switches on the view id and does nothing when no button listener has been set.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_ok, "field 'tvRight'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'close'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // close only dismisses the dialog, without calling the button listener.
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonAlertDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.ivClose = null;

    // Listeners are detached so the views stop referencing the dialog through the anonymous
    // classes.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
