/*
 * Connects a CommonTimePicker to its views: it looks up each required view in a source view, casts
 * it into the dialog's fields, and routes clicks on the cancel and confirm buttons to
 * onViewClicked through debouncing listeners. The one-argument constructor uses the dialog
 * window's decor view as the source. unbind reverses this just once: it clears the target's fields
 * and both listeners, and a second call throws IllegalStateException.
 */
package com.zenlevik.meow.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class CommonTimePicker_ViewBinding implements Unbinder {
  private CommonTimePicker target;

  /**
   * Kept so unbind can remove the listeners it set, after the target's fields are already null.
   */
  private View cancelView;
  private View conformView;

  @UiThread
  public CommonTimePicker_ViewBinding(CommonTimePicker target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonTimePicker_ViewBinding(final CommonTimePicker target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, with a message built from this
    // field-and-method description.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // Uses ButterKnife's debouncing listener so rapid repeated taps do not reach onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the three wheels only get fields; they have no click handling.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_conform, "field 'tvConform' and method 'onViewClicked'");
    target.tvConform = Utils.castView(view, R.id.tv_conform, "field 'tvConform'", TextView.class);
    conformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pickerAmPm = Utils.findRequiredViewAsType(source, R.id.picker_am_pm, "field 'pickerAmPm'", WheelPicker.class);
    target.pickerHour = Utils.findRequiredViewAsType(source, R.id.picker_hour, "field 'pickerHour'", WheelPicker.class);
    target.pickerMin = Utils.findRequiredViewAsType(source, R.id.picker_min, "field 'pickerMin'", WheelPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTimePicker target = this.target;
    // Nulling target right after the check is what makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvTitle = null;
    target.tvConform = null;
    target.pickerAmPm = null;
    target.pickerHour = null;
    target.pickerMin = null;

    // Listeners are detached through the kept view references, since the target's fields were
    // cleared above.
    cancelView.setOnClickListener(null);
    cancelView = null;
    conformView.setOnClickListener(null);
    conformView = null;
  }
}
