/*
 * Binds AboutFragment's views with Butter Knife. The constructor looks up the version TextView and
 * both agreement rows in the given root view and throws if any id is missing. It then attaches
 * debouncing click listeners that call the fragment's handlers. unbind undoes this once, and a
 * second call throws IllegalStateException.
 */
package com.zenlevik.meow.profile.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * Holds the user agreement row, so unbind can remove its click listener.
   */
  private View view2131689680;

  /**
   * Holds the privacy row for the same reason.
   */
  private View view2131689681;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // The description string only names the field in the exception thrown when the id is absent.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_about_user, "method 'enterUserAgreement'");
    view2131689680 = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first is
    // handled, so one quick double tap opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterUserAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_privacy, "method 'enterPrivacyAgreement'");
    view2131689681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterPrivacyAgreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the view fields makes a repeated unbind fail at the check above
    // instead of reaching already-cleared views.
    this.target = null;

    target.tvVersionName = null;

    view2131689680.setOnClickListener(null);
    view2131689680 = null;
    view2131689681.setOnClickListener(null);
    view2131689681 = null;
  }
}
