/*
 * Connects a ShareDeviceFragment to its layout. The shared-user RecyclerView and the share row
 * become fields, and taps on the row call the fragment's no-argument onViewClicked. unbind clears
 * both fields and the listener, and can run only once.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

/**
 * Binds the shared-user list and routes taps on the "share" row to onViewClicked.
 */
public class ShareDeviceFragment_ViewBinding implements Unbinder {
  private ShareDeviceFragment target;

  private View viewLyShareToMeow;

  @UiThread
  public ShareDeviceFragment_ViewBinding(final ShareDeviceFragment target, View source) {
    this.target = target;

    target.rvShareUser = Utils.findRequiredViewAsType(source, R.id.rv_share_user, "field 'rvShareUser'", RecyclerView.class);
    View view;
    // castView checks that the row is a LinearLayout and throws if it is not; the same view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ly_share_to_meow, "field 'lyShareToMeow' and method 'onViewClicked'");
    target.lyShareToMeow = Utils.castView(view, R.id.ly_share_to_meow, "field 'lyShareToMeow'", LinearLayout.class);
    viewLyShareToMeow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, since only this one view leads here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDeviceFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShareUser = null;
    target.lyShareToMeow = null;

    viewLyShareToMeow.setOnClickListener(null);
    viewLyShareToMeow = null;
  }
}
