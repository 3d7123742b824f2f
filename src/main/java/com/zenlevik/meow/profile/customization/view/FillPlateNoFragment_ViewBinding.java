/*
 * Binds FillPlateNoFragment's plate-number input and finish text, and sends finish clicks to
 * onViewClicked. unbind clears both fields and the listener, and throws if run twice.
 */
package com.zenlevik.meow.profile.customization.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class FillPlateNoFragment_ViewBinding implements Unbinder {
  private FillPlateNoFragment target;

  private View tvFinishView;

  @UiThread
  public FillPlateNoFragment_ViewBinding(final FillPlateNoFragment target, View source) {
    this.target = target;

    View view;
    target.etPlateNo = Utils.findRequiredViewAsType(source, R.id.et_plate_no, "field 'etPlateNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    // The same view serves as both the tvFinish field and the click source.
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike most handlers here, this one takes no argument, so the clicked view is not passed
        // on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FillPlateNoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPlateNo = null;
    target.tvFinish = null;

    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
