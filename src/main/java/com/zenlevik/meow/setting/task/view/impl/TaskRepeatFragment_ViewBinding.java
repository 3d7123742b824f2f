/*
 * Butter Knife binding for TaskRepeatFragment. The constructor assigns the custom-days layout and
 * the icon and checkbox lists to the fragment. It also attaches a click listener to each of the
 * five type rows that forwards to the fragment's onClick. The rows are kept here only so unbind
 * can remove those listeners; unbind also clears the fragment's view fields and may be called
 * once.
 */
package com.zenlevik.meow.setting.task.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class TaskRepeatFragment_ViewBinding implements Unbinder {
  private TaskRepeatFragment target;

  /**
   * Held only so unbind can detach listeners; the fragment has no fields for these rows.
   */
  private View layoutOnceView;
  private View layoutWeekView;
  private View layoutWorkDayView;
  private View layoutEverydayView;
  private View layoutCustomView;

  @UiThread
  public TaskRepeatFragment_ViewBinding(final TaskRepeatFragment target, View source) {
    this.target = target;

    target.layoutRepeat = Utils.findRequiredViewAsType(source, R.id.layout_repeat, "field 'layoutRepeat'", LinearLayout.class);
    // Reused for each of the five rows in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_once, "method 'onClick'");
    layoutOnceView = view;
    // Butter Knife's debouncing listener filters rapid repeat taps, so a quick double tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week, "method 'onClick'");
    layoutWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_work_day, "method 'onClick'");
    layoutWorkDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_everyday, "method 'onClick'");
    layoutEverydayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_custom, "method 'onClick'");
    layoutCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of ids here fixes each icon's index, which the fragment uses as the repeat type
    // number; reordering them changes the meaning of saved types.
    target.ivRepeatType = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.iv_once, "field 'ivRepeatType'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_week, "field 'ivRepeatType'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_work_day, "field 'ivRepeatType'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_everyday, "field 'ivRepeatType'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_custom, "field 'ivRepeatType'", ImageView.class));
    // Likewise position i becomes day i+1, so the ids must stay in day order.
    target.cbDays = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.cb_day1, "field 'cbDays'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.cb_day2, "field 'cbDays'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.cb_day3, "field 'cbDays'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.cb_day4, "field 'cbDays'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.cb_day5, "field 'cbDays'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.cb_day6, "field 'cbDays'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.cb_day7, "field 'cbDays'", CheckBox.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskRepeatFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it keeps no references into the destroyed view tree.
    target.layoutRepeat = null;
    target.ivRepeatType = null;
    target.cbDays = null;

    // Each listener captures the fragment, so it is detached before the row reference is dropped.
    layoutOnceView.setOnClickListener(null);
    layoutOnceView = null;
    layoutWeekView.setOnClickListener(null);
    layoutWeekView = null;
    layoutWorkDayView.setOnClickListener(null);
    layoutWorkDayView = null;
    layoutEverydayView.setOnClickListener(null);
    layoutEverydayView = null;
    layoutCustomView.setOnClickListener(null);
    layoutCustomView = null;
  }
}
