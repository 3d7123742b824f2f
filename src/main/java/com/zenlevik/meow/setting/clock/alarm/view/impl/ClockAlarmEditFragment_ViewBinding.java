/*
 * Connects a ClockAlarmEditFragment to its inflated layout. Seven fields get their text and wheel
 * views, and five views pass the tapped view to the fragment's single onClick, which tells them
 * apart by that view. The delete button is both a field and a click target. unbind clears all
 * eight fields and the five listeners, may run only once, and, like the constructor, is annotated
 * for the main thread.
 */
package com.zenlevik.meow.setting.clock.alarm.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;
import com.zenlevik.meow.widget.WheelPicker;

/**
 * Binds the alarm editor: row texts, time wheels, the delete button, and the row clicks to onClick.
 */
public class ClockAlarmEditFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ClockAlarmEditFragment target;

  /**
   * References kept only so unbind can remove the listeners set in the constructor.
   */
  private View viewLayoutItemRepeat;
  private View viewLayoutItemRing;
  private View viewLayoutItemName;
  private View viewLayoutItemBroadcast;
  private View viewTvDeleteBtn;

  @UiThread
  public ClockAlarmEditFragment_ViewBinding(final ClockAlarmEditFragment target, View source) {
    this.target = target;

    target.alarmName = Utils.findRequiredViewAsType(source, R.id.tv_alarm_name, "field 'alarmName'", TextView.class);
    target.repeatName = Utils.findRequiredViewAsType(source, R.id.tv_repeat_name, "field 'repeatName'", TextView.class);
    target.ringName = Utils.findRequiredViewAsType(source, R.id.tv_ring_name, "field 'ringName'", TextView.class);
    target.tvBroadcast = Utils.findRequiredViewAsType(source, R.id.tv_alarm_broadcast, "field 'tvBroadcast'", TextView.class);
    // The three wheels get no listener in this class; they are only stored on the fragment.
    target.hourPicker = Utils.findRequiredViewAsType(source, R.id.picker_hour, "field 'hourPicker'", WheelPicker.class);
    target.minPicker = Utils.findRequiredViewAsType(source, R.id.picker_min, "field 'minPicker'", WheelPicker.class);
    target.amPmPicker = Utils.findRequiredViewAsType(source, R.id.picker_am_pm, "field 'amPmPicker'", WheelPicker.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_item_repeat, "method 'onClick'");
    viewLayoutItemRepeat = view;
    // Debounced: a tap is dropped while an earlier tap is still being handled, so a quick double
    // tap runs onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_item_ring, "method 'onClick'");
    viewLayoutItemRing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_item_name, "method 'onClick'");
    viewLayoutItemName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_item_broadcast, "method 'onClick'");
    viewLayoutItemBroadcast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One lookup serves both the field and the click. castView then checks that the found view is
    // a TextView and throws if it is not, so this id must name a TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.tv_delete_btn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.tv_delete_btn, "field 'deleteBtn'", TextView.class);
    viewTvDeleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockAlarmEditFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarmName = null;
    target.repeatName = null;
    target.ringName = null;
    target.tvBroadcast = null;
    target.hourPicker = null;
    target.minPicker = null;
    target.amPmPicker = null;
    target.deleteBtn = null;

    // Dropping each listener removes the reference from these views back to the fragment that the
    // anonymous listeners hold.
    viewLayoutItemRepeat.setOnClickListener(null);
    viewLayoutItemRepeat = null;
    viewLayoutItemRing.setOnClickListener(null);
    viewLayoutItemRing = null;
    viewLayoutItemName.setOnClickListener(null);
    viewLayoutItemName = null;
    viewLayoutItemBroadcast.setOnClickListener(null);
    viewLayoutItemBroadcast = null;
    viewTvDeleteBtn.setOnClickListener(null);
    viewTvDeleteBtn = null;
  }
}
