/*
 * Wires PushTestFragment's three views from the layout and routes clear-button clicks to
 * onViewClicked, while unbind nulls those fields and detaches the listener.
 */
package com.zenlevik.meow.develop.pushtest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class PushTestFragment_ViewBinding implements Unbinder {
  private PushTestFragment target;

  /**
   * Kept so unbind can later remove the click listener from this same view.
   */
  private View btnClearLogView;

  @UiThread
  public PushTestFragment_ViewBinding(final PushTestFragment target, View source) {
    this.target = target;

    target.pushCount = Utils.findRequiredViewAsType(source, R.id.push_count, "field 'pushCount'", TextView.class);
    View view;
    // The button is looked up once as a plain View and then cast, so the same reference is stored
    // in the field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_clear_log, "field 'btnClearLog' and method 'onViewClicked'");
    target.btnClearLog = Utils.castView(view, R.id.btn_clear_log, "field 'btnClearLog'", Button.class);
    btnClearLogView = view;
    // The debouncing listener filters out rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etLogContent = Utils.findRequiredViewAsType(source, R.id.et_log_content, "field 'etLogContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pushCount = null;
    target.btnClearLog = null;
    target.etLogContent = null;

    // Clearing the listener drops its captured reference to target.
    btnClearLogView.setOnClickListener(null);
    btnClearLogView = null;
  }
}
