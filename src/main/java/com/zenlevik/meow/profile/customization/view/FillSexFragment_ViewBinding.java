/*
 * Binds FillSexFragment's two option images into one list and sends clicks on either option layout
 * to onViewClicked with the clicked view. unbind clears the list and both listeners, and throws on
 * a second call.
 */
package com.zenlevik.meow.profile.customization.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class FillSexFragment_ViewBinding implements Unbinder {
  private FillSexFragment target;

  private View layoutSex0View;

  private View layoutSex1View;

  @UiThread
  public FillSexFragment_ViewBinding(final FillSexFragment target, View source) {
    this.target = target;

    View view;
    // iv_sex_0 lands at index 0 and iv_sex_1 at index 1; a missing id throws instead of leaving a
    // gap.
    target.imageViews = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.iv_sex_0, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_sex_1, "field 'imageViews'", ImageView.class));
    view = Utils.findRequiredView(source, R.id.layout_sex_0, "method 'onViewClicked'");
    layoutSex0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both layouts share this method, so it must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sex_1, "method 'onViewClicked'");
    layoutSex1View = view;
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
    FillSexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViews = null;

    layoutSex0View.setOnClickListener(null);
    layoutSex0View = null;
    layoutSex1View.setOnClickListener(null);
    layoutSex1View = null;
  }
}
