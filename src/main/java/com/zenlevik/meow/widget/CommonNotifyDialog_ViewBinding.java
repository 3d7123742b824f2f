/*
 * Binds a CommonNotifyDialog's title, content, confirm and close views to views found under a
 * source view. A tap on confirm calls the target's confirm(), and a tap on close calls its
 * close(); neither method receives the tapped view. unbind nulls all four target fields and
 * detaches both listeners through the views saved here. It throws IllegalStateException on a
 * second call.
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

public class CommonNotifyDialog_ViewBinding implements Unbinder {
  private CommonNotifyDialog target;

  private View okView;
  private View closeView;

  @UiThread
  public CommonNotifyDialog_ViewBinding(final CommonNotifyDialog target, View source) {
    this.target = target;

    View view;
    target.notifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'notifyTitle'", TextView.class);
    target.notifyContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'notifyContent'", TextView.class);
    // One view serves as both the notifyConfirm field and the confirm() click source, so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'notifyConfirm' and method 'confirm'");
    target.notifyConfirm = Utils.castView(view, R.id.tv_ok, "field 'notifyConfirm'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    // The close view is handled in the same way, but it is cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'close'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonNotifyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notifyTitle = null;
    target.notifyContent = null;
    target.notifyConfirm = null;
    target.ivClose = null;

    okView.setOnClickListener(null);
    okView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
