/*
 * Binds DeviceGuideActivity's skip text so that a click, after debouncing, calls skipGuide. unbind
 * removes the listener and clears the target. It works once; a second call throws
 * IllegalStateException.
 */
package com.zenlevik.meow.bind.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class DeviceGuideActivity_ViewBinding implements Unbinder {
  private DeviceGuideActivity target;

  /**
   * Keeps the skip view so unbind can remove its click listener.
   */
  private View view2131689622;

  @UiThread
  public DeviceGuideActivity_ViewBinding(DeviceGuideActivity target) {
    // The root is the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceGuideActivity_ViewBinding(final DeviceGuideActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_skip is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'skipGuide'");
    view2131689622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipGuide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceGuideActivity target = this.target;
    // The target is cleared before the listener, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131689622.setOnClickListener(null);
    view2131689622 = null;
  }
}
