/*
 * Connects a TimingPauseFragment to its layout. The tip text becomes tvTips, five option rows pass
 * the tapped row to the fragment's onViewClicked, and five images become the ivRepeatType list.
 * unbind clears the two fields and five listeners and throws if called again. Construction and
 * unbind are annotated for the main thread.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

/**
 * Binds the countdown tip, the five option rows (clicks to onViewClicked) and their check marks,
 * in option order.
 */
public class TimingPauseFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check there relies on it.
   */
  private TimingPauseFragment target;

  /**
   * One field per row, in the order disable, 15, 30, 45, 60, held only for unbind.
   */
  private View viewLayoutDisable;
  private View viewLayout15;
  private View viewLayout30;
  private View viewLayout45;
  private View viewLayout60;

  @UiThread
  public TimingPauseFragment_ViewBinding(final TimingPauseFragment target, View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    View view;
    // A missing row id throws while binding, and the message names onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_disable, "method 'onViewClicked'");
    viewLayoutDisable = view;
    // The debouncing listener drops a tap that arrives before an earlier one has been handled, so
    // a quick double tap runs onViewClicked once. All five rows share that method, which tells
    // them apart by the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_15, "method 'onViewClicked'");
    viewLayout15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_30, "method 'onViewClicked'");
    viewLayout30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_45, "method 'onViewClicked'");
    viewLayout45 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_60, "method 'onViewClicked'");
    viewLayout60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Index order is disable, 15, 30, 45, 60, the same as the rows, so the mark for the row at
    // position i is ivRepeatType.get(i). A new row needs its image added here at the same
    // position.
    target.ivRepeatType = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.iv_disable, "field 'ivRepeatType'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_15, "field 'ivRepeatType'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_30, "field 'ivRepeatType'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_45, "field 'ivRepeatType'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_60, "field 'ivRepeatType'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TimingPauseFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.ivRepeatType = null;

    // Each listener captures the fragment, so removing them keeps the rows from holding it after
    // unbind.
    viewLayoutDisable.setOnClickListener(null);
    viewLayoutDisable = null;
    viewLayout15.setOnClickListener(null);
    viewLayout15 = null;
    viewLayout30.setOnClickListener(null);
    viewLayout30 = null;
    viewLayout45.setOnClickListener(null);
    viewLayout45 = null;
    viewLayout60.setOnClickListener(null);
    viewLayout60 = null;
  }
}
