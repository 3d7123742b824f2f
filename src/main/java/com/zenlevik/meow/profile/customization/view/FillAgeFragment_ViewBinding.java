/*
 * Binds FillAgeFragment's six age options: one TextView list, one ImageView list and six clickable
 * layouts, all found under the fragment's root view. Both lists are built in id order 0 to 5, so
 * position i in either list belongs to the same option as layout_age_i. Every layout click goes to
 * onViewClicked with the clicked layout. unbind clears the lists and the listeners, and can run
 * only once.
 */
package com.zenlevik.meow.profile.customization.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class FillAgeFragment_ViewBinding implements Unbinder {
  private FillAgeFragment target;

  /**
   * Held only so unbind can remove the listeners; the fragment has no fields for the six layouts.
   */
  private View layoutAge0View;

  private View layoutAge1View;

  private View layoutAge2View;

  private View layoutAge3View;

  private View layoutAge4View;

  private View layoutAge5View;

  @UiThread
  public FillAgeFragment_ViewBinding(final FillAgeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup either returns a view or throws, so the list always has six entries in argument
    // order. Index 3 is tv_age_3, so the same index in TextViews and imageViews refers to one
    // option.
    target.TextViews = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.tv_age_0, "field 'TextViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_age_1, "field 'TextViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_age_2, "field 'TextViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_age_3, "field 'TextViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_age_4, "field 'TextViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_age_5, "field 'TextViews'", TextView.class));
    target.imageViews = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.iv_age_0, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_age_1, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_age_2, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_age_3, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_age_4, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_age_5, "field 'imageViews'", ImageView.class));
    // Six near-identical blocks follow. Each layout gets its own listener instance, but all of
    // them call the same method, so onViewClicked tells the options apart by the view's id.
    view = Utils.findRequiredView(source, R.id.layout_age_0, "method 'onViewClicked'");
    layoutAge0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_age_1, "method 'onViewClicked'");
    layoutAge1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_age_2, "method 'onViewClicked'");
    layoutAge2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_age_3, "method 'onViewClicked'");
    layoutAge3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_age_4, "method 'onViewClicked'");
    layoutAge4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_age_5, "method 'onViewClicked'");
    layoutAge5View = view;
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
    FillAgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    // Dropping the two lists releases all twelve views at once; the layouts are released below
    // along with their listeners.
    target.TextViews = null;
    target.imageViews = null;

    layoutAge0View.setOnClickListener(null);
    layoutAge0View = null;
    layoutAge1View.setOnClickListener(null);
    layoutAge1View = null;
    layoutAge2View.setOnClickListener(null);
    layoutAge2View = null;
    layoutAge3View.setOnClickListener(null);
    layoutAge3View = null;
    layoutAge4View.setOnClickListener(null);
    layoutAge4View = null;
    layoutAge5View.setOnClickListener(null);
    layoutAge5View = null;
  }
}
