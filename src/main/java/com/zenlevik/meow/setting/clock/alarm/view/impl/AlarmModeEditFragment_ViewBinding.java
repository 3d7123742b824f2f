/*
 * Connects an AlarmModeEditFragment to its inflated layout. The constructor looks up each view by
 * id, fills three fields on the fragment, and gives each of five rows a listener that passes the
 * tapped row to the fragment's onClick. unbind reverses that work and may run only once;
 * afterwards the fragment's bound fields are null, so using them then fails. Both steps are
 * annotated for the main thread.
 */
package com.zenlevik.meow.setting.clock.alarm.view.impl;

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

/**
 * Binds the day row, the five repeat rows (clicks to onClick), and the tick and day-box lists in
 * repeat-type and day order.
 */
public class AlarmModeEditFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private AlarmModeEditFragment target;

  /**
   * Kept only so unbind can detach the listeners; the five fields match the five rows bound in the
   * constructor.
   */
  private View viewLayoutOnce;
  private View viewLayoutWeek;
  private View viewLayoutWorkDay;
  private View viewLayoutEveryday;
  private View viewLayoutCustom;

  /**
   * Every lookup is required: an id absent from source makes the constructor throw, and the quoted
   * field or method name appears in the message.
   */
  @UiThread
  public AlarmModeEditFragment_ViewBinding(final AlarmModeEditFragment target, View source) {
    this.target = target;

    target.layoutRepeat = Utils.findRequiredViewAsType(source, R.id.layout_repeat, "field 'layoutRepeat'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_once, "method 'onClick'");
    viewLayoutOnce = view;
    // The debouncing listener drops a tap that arrives while an earlier tap on a bound view is
    // still being handled, so a quick double tap calls onClick once. All five rows share onClick,
    // which tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week, "method 'onClick'");
    viewLayoutWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_work_day, "method 'onClick'");
    viewLayoutWorkDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_everyday, "method 'onClick'");
    viewLayoutEveryday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_custom, "method 'onClick'");
    viewLayoutCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list keeps argument order: index 0 is the once mark, 1 week, 2 work day, 3 everyday and
    // 4 custom. Code that picks a mark by index must use this order.
    target.ivRepeatType = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.iv_once, "field 'ivRepeatType'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_week, "field 'ivRepeatType'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_work_day, "field 'ivRepeatType'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_everyday, "field 'ivRepeatType'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_custom, "field 'ivRepeatType'", ImageView.class));
    // Same rule for the day boxes: index 0 is cb_day1 and index 6 is cb_day7.
    target.cbDays = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.cb_day1, "field 'cbDays'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.cb_day2, "field 'cbDays'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.cb_day3, "field 'cbDays'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.cb_day4, "field 'cbDays'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.cb_day5, "field 'cbDays'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.cb_day6, "field 'cbDays'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.cb_day7, "field 'cbDays'", CheckBox.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmModeEditFragment target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRepeat = null;
    target.ivRepeatType = null;
    target.cbDays = null;

    // Each anonymous listener captures the fragment, so removing it keeps a view that outlives the
    // fragment from reaching it through the listener.
    viewLayoutOnce.setOnClickListener(null);
    viewLayoutOnce = null;
    viewLayoutWeek.setOnClickListener(null);
    viewLayoutWeek = null;
    viewLayoutWorkDay.setOnClickListener(null);
    viewLayoutWorkDay = null;
    viewLayoutEveryday.setOnClickListener(null);
    viewLayoutEveryday = null;
    viewLayoutCustom.setOnClickListener(null);
    viewLayoutCustom = null;
  }
}
