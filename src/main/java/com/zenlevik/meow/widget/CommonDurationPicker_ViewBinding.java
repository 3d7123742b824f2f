/*
 * Binds a CommonDurationPicker's cancel, title and confirm text views and its hour and minute
 * WheelPicker fields to views found under a source view, and sends taps on cancel and confirm to
 * the target's onViewClicked. The cancel and confirm views are also kept in this object's own
 * fields, so unbind can still detach their listeners after it has cleared the target's fields.
 * unbind works once; a second call throws IllegalStateException.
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

public class CommonDurationPicker_ViewBinding implements Unbinder {
  private CommonDurationPicker target;

  private View cancelView;
  private View conformView;

  @UiThread
  public CommonDurationPicker_ViewBinding(CommonDurationPicker target) {
    // Searches from the window's decor view, so the picker's content must already be in place when
    // this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonDurationPicker_ViewBinding(final CommonDurationPicker target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with the quoted description if the id is missing or the view has a
    // different type.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // Cancel and confirm share one handler, onViewClicked, which receives the tapped view so it
    // can tell the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.pickerHour = Utils.findRequiredViewAsType(source, R.id.picker_hour, "field 'pickerHour'", WheelPicker.class);
    target.pickerMin = Utils.findRequiredViewAsType(source, R.id.picker_min, "field 'pickerMin'", WheelPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDurationPicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvTitle = null;
    target.tvConform = null;
    target.pickerHour = null;
    target.pickerMin = null;

    // The saved view is used here because the target's field has already been set to null above.
    cancelView.setOnClickListener(null);
    cancelView = null;
    conformView.setOnClickListener(null);
    conformView = null;
  }
}
