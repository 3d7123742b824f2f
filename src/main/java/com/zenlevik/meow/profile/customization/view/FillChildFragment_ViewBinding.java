/*
 * Binds FillChildFragment's two option images into one list and its skip text into a field. It
 * also sets click listeners on the skip text and the two option layouts, and all three forward to
 * onViewClicked with the clicked view. unbind clears the fields and removes the three listeners,
 * and can run only once.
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

public class FillChildFragment_ViewBinding implements Unbinder {
  private FillChildFragment target;

  private View layoutChild0View;

  private View layoutChild1View;

  private View tvSkipView;

  @UiThread
  public FillChildFragment_ViewBinding(final FillChildFragment target, View source) {
    this.target = target;

    View view;
    // Index 0 is iv_child_0 and index 1 is iv_child_1; a missing id throws here instead of
    // shortening the list.
    target.imageViews = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.iv_child_0, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_child_1, "field 'imageViews'", ImageView.class));
    // The skip view fills a field and also gets a listener, so it is kept both on the fragment and
    // here.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_child_0, "method 'onViewClicked'");
    layoutChild0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_child_1, "method 'onViewClicked'");
    layoutChild1View = view;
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
    FillChildFragment target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViews = null;
    target.tvSkip = null;

    layoutChild0View.setOnClickListener(null);
    layoutChild0View = null;
    layoutChild1View.setOnClickListener(null);
    layoutChild1View = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
