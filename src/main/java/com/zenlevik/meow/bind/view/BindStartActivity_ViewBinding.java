/*
 * Binds the logout and start buttons of BindStartActivity. Each click goes through a debouncing
 * listener to logout() or to start(view). unbind clears both listeners and the target reference;
 * it may run only once and throws on a second call.
 */
package com.zenlevik.meow.bind.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class BindStartActivity_ViewBinding implements Unbinder {
  private BindStartActivity target;

  /**
   * The logout and start buttons are kept in this field and the next one so unbind can detach
   * their listeners.
   */
  private View view2131689619;

  private View view2131689620;

  @UiThread
  public BindStartActivity_ViewBinding(BindStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindStartActivity_ViewBinding(final BindStartActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'logout'");
    view2131689619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // logout takes no argument, so the clicked view is dropped here, while start below
        // receives it.
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'start'");
    view2131689620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindStartActivity target = this.target;
    // The target is read and nulled first, so a repeated unbind throws instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131689619.setOnClickListener(null);
    view2131689619 = null;
    view2131689620.setOnClickListener(null);
    view2131689620 = null;
  }
}
