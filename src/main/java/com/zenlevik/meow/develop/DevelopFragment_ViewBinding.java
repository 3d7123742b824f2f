/*
 * Wires DevelopFragment to its inflated layout. It looks up tvVersion and four buttons in source,
 * keeps each button, and gives each one a debouncing click listener that calls the matching
 * fragment method. unbind reverses this: it clears the fragment's field, removes every listener
 * and drops all references, and it may run only once per binding.
 */
package com.zenlevik.meow.develop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class DevelopFragment_ViewBinding implements Unbinder {
  private DevelopFragment target;

  /**
   * Each button is kept so unbind can later remove its listener.
   */
  private View view2131689727;

  private View view2131689728;

  private View view2131689729;

  private View view2131689730;

  @UiThread
  public DevelopFragment_ViewBinding(final DevelopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and its message names the field or
    // method that needed it.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_environment, "method 'toEnvironmentFragment'");
    view2131689727 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEnvironmentFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_plugin, "method 'toPluginListFragment'");
    view2131689728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPluginListFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_push, "method 'toPushFragment'");
    view2131689729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPushFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_web, "method 'toWebFragment'");
    view2131689730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWebFragment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevelopFragment target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    // Removing the listeners ensures the buttons no longer hold anonymous classes that point at
    // the fragment.
    view2131689727.setOnClickListener(null);
    view2131689727 = null;
    view2131689728.setOnClickListener(null);
    view2131689728 = null;
    view2131689729.setOnClickListener(null);
    view2131689729 = null;
    view2131689730.setOnClickListener(null);
    view2131689730 = null;
  }
}
