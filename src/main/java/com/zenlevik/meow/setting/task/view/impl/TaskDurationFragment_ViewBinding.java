/*
 * Connects a TaskDurationFragment to its inflated layout. The constructor looks up six required
 * row views under source and gives each a debouncing click listener that passes the clicked view
 * to the fragment's onViewClicked. It then fills the fragment's ivDurationType with the six
 * check-mark images. unbind undoes all of this and may run only once; the row views are kept in
 * fields here so that their listeners can be removed.
 */
package com.zenlevik.meow.setting.task.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

/**
 * Binds the six duration rows (clicks to onViewClicked) and their check marks, in option order.
 */
public class TaskDurationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already released.
   */
  private TaskDurationFragment target;

  /**
   * Each row view is held only so that unbind can remove its click listener; the field's digit
   * matches the layout_duration id suffix.
   */
  private View viewLayoutDuration0;
  private View viewLayoutDuration1;
  private View viewLayoutDuration2;
  private View viewLayoutDuration3;
  private View viewLayoutDuration4;
  private View viewLayoutDuration5;

  /**
   * Must run on the UI thread after the layout is inflated. findRequiredView throws when an id is
   * absent from source and names the target method in the message, so a layout missing any of the
   * six rows fails here rather than at the first click.
   */
  @UiThread
  public TaskDurationFragment_ViewBinding(final TaskDurationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_duration_0, "method 'onViewClicked'");
    viewLayoutDuration0 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just passed on,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six rows call the same method with their own view, so onViewClicked has to tell the
        // rows apart from p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_duration_1, "method 'onViewClicked'");
    viewLayoutDuration1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_duration_2, "method 'onViewClicked'");
    viewLayoutDuration2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_duration_3, "method 'onViewClicked'");
    viewLayoutDuration3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_duration_4, "method 'onViewClicked'");
    viewLayoutDuration4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_duration_5, "method 'onViewClicked'");
    viewLayoutDuration5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list order is iv_duration_0 to iv_duration_5, so ivDurationType.get(i) is the check mark
    // of layout_duration_i; for example, index 3 is the mark of the fourth row.
    target.ivDurationType = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.iv_duration_0, "field 'ivDurationType'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_duration_1, "field 'ivDurationType'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_duration_2, "field 'ivDurationType'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_duration_3, "field 'ivDurationType'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_duration_4, "field 'ivDurationType'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_duration_5, "field 'ivDurationType'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDurationFragment target = this.target;
    // A second unbind throws instead of passing silently, because target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the list means the fragment no longer references the old image views once its view
    // is gone.
    target.ivDurationType = null;

    // Each listener captured target, so removing it breaks the link from the row view back to the
    // fragment.
    viewLayoutDuration0.setOnClickListener(null);
    viewLayoutDuration0 = null;
    viewLayoutDuration1.setOnClickListener(null);
    viewLayoutDuration1 = null;
    viewLayoutDuration2.setOnClickListener(null);
    viewLayoutDuration2 = null;
    viewLayoutDuration3.setOnClickListener(null);
    viewLayoutDuration3 = null;
    viewLayoutDuration4.setOnClickListener(null);
    viewLayoutDuration4 = null;
    viewLayoutDuration5.setOnClickListener(null);
    viewLayoutDuration5 = null;
  }
}
