/*
 * Binds a DeviceChangedDialog's title, content and OK views from a source view and forwards OK
 * clicks, through a debouncing listener, to onViewClicked. The one-argument constructor binds
 * against the activity window's decor view. unbind clears the fields and the listener and can run
 * only once; a second call throws IllegalStateException.
 */
package com.zenlevik.meow.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class DeviceChangedDialog_ViewBinding implements Unbinder {
  private DeviceChangedDialog target;

  private View okView;

  @UiThread
  public DeviceChangedDialog_ViewBinding(DeviceChangedDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceChangedDialog_ViewBinding(final DeviceChangedDialog target, View source) {
    this.target = target;

    View view;
    target.commonAlertTitle = Utils.findRequiredViewAsType(source, R.id.common_alert_title, "field 'commonAlertTitle'", TextView.class);
    target.commonAlertContent = Utils.findRequiredViewAsType(source, R.id.common_alert_content, "field 'commonAlertContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no parameter, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceChangedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null right after the check makes a repeat call fail on that check.
    this.target = null;

    target.commonAlertTitle = null;
    target.commonAlertContent = null;
    target.tvOk = null;

    // okView keeps the button reachable after the target's fields are set to null.
    okView.setOnClickListener(null);
    okView = null;
  }
}
