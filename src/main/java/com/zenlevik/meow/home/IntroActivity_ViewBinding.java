/*
 * Wires the intro screen's register and login buttons to one handler, IntroActivity.onViewClicked,
 * which tells them apart by the clicked view. Both buttons are kept so that unbind can detach
 * their listeners.
 */
package com.zenlevik.meow.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  private View btnRegisterView;

  private View btnLoginView;

  @UiThread
  public IntroActivity_ViewBinding(IntroActivity target) {
    // Looks up the buttons in the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    btnRegisterView = view;
    // The debouncing listener ignores further clicks posted before the first one finishes, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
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
    IntroActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing listeners drops the anonymous classes, which capture the activity, from the views.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
