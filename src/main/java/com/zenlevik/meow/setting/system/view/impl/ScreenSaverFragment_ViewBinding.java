/*
 * Connects a ScreenSaverFragment to its layout. Three rows pass the tapped row to the fragment's
 * onClick, and three image views become imageViewList. unbind removes the listeners, clears the
 * list field and may be called only once.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

/**
 * Binds the three style rows (clicks to onClick) and their check marks, in style order.
 */
public class ScreenSaverFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbound; unbind checks it to refuse a second call.
   */
  private ScreenSaverFragment target;

  private View viewLayoutType1;
  private View viewLayoutType2;
  private View viewLayoutType3;

  @UiThread
  public ScreenSaverFragment_ViewBinding(final ScreenSaverFragment target, View source) {
    this.target = target;

    View view;
    // The fragment holds no field for the rows; they are kept here only so unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.layout_type_1, "method 'onClick'");
    viewLayoutType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_type_2, "method 'onClick'");
    viewLayoutType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_type_3, "method 'onClick'");
    viewLayoutType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List order follows the ids cb_screen_1 to cb_screen_3, so index i is the mark for row
    // layout_type_(i+1). Code that picks a mark by index must keep this pairing.
    target.imageViewList = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.cb_screen_1, "field 'imageViewList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.cb_screen_2, "field 'imageViewList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.cb_screen_3, "field 'imageViewList'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenSaverFragment target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewList = null;

    viewLayoutType1.setOnClickListener(null);
    viewLayoutType1 = null;
    viewLayoutType2.setOnClickListener(null);
    viewLayoutType2 = null;
    viewLayoutType3.setOnClickListener(null);
    viewLayoutType3 = null;
  }
}
