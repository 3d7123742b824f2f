/*
 * Wires NotificationView's fields and click handlers to views found by id in a source view, and
 * undoes that wiring on unbind. The constructor looks up each required view, casts the ones kept
 * in fields, keeps a reference to each clickable view and attaches a debouncing click listener
 * that forwards to the target's handler. unbind clears the target's fields and the same listeners,
 * and may be called only once.
 */
package com.zenlevik.meow.common.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class NotificationView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binding as already cleared.
   */
  private NotificationView target;

  /**
   * Clickable views are held here so unbind can remove their listeners after the target's fields
   * are nulled; the four bottom items have no field on the target at all.
   */
  private View view2131689993;

  private View view2131689996;

  private View view2131689998;

  private View view2131689989;

  private View view2131689990;

  private View view2131689991;

  private View view2131689992;

  @UiThread
  public NotificationView_ViewBinding(NotificationView target) {
    // Uses the view itself as the lookup source, which fits NotificationView since it inflates its
    // own layout into itself.
    this(target, target);
  }

  @UiThread
  public NotificationView_ViewBinding(final NotificationView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view has the id, with the quoted text naming the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.layout_msg, "field 'layoutMsg' and method 'clickNotification'");
    // castView checks the found view against ViewGroup, so a mismatched layout shows up here
    // rather than at first use.
    target.layoutMsg = Utils.castView(view, R.id.layout_msg, "field 'layoutMsg'", ViewGroup.class);
    view2131689993 = view;
    // DebouncingOnClickListener ignores a click arriving right after one it just handled, so rapid
    // taps call clickNotification once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNotification();
      }
    });
    // Non-clickable views are found and type-checked in one call and need no stored reference.
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_bottom_msg, "field 'layoutBottomMsg' and method 'clickBottomNotification'");
    target.layoutBottomMsg = Utils.castView(view, R.id.layout_bottom_msg, "field 'layoutBottomMsg'", ViewGroup.class);
    view2131689996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBottomNotification();
      }
    });
    target.tvBottomMsg = Utils.findRequiredViewAsType(source, R.id.tv_bottom_msg, "field 'tvBottomMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bottom_close, "field 'ivBottomMsgClose' and method 'closeBottomNotification'");
    target.ivBottomMsgClose = Utils.castView(view, R.id.iv_bottom_close, "field 'ivBottomMsgClose'", ImageView.class);
    view2131689998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBottomNotification();
      }
    });
    // The four bottom items share target.onClick, which gets the tapped view p0 so the callback
    // can tell them apart.
    view = Utils.findRequiredView(source, R.id.bottom_item_1, "method 'onClick'");
    view2131689989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_item_2, "method 'onClick'");
    view2131689990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_item_3, "method 'onClick'");
    view2131689991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_item_4, "method 'onClick'");
    view2131689992 = view;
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
    NotificationView target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's view references, so NotificationView methods that
    // touch them must not run after unbind.
    target.layoutMsg = null;
    target.ivMsg = null;
    target.tvMsg = null;
    target.layoutBottomMsg = null;
    target.tvBottomMsg = null;
    target.ivBottomMsgClose = null;

    // Removing each listener releases the anonymous classes that hold target, and then the view
    // references are dropped too.
    view2131689993.setOnClickListener(null);
    view2131689993 = null;
    view2131689996.setOnClickListener(null);
    view2131689996 = null;
    view2131689998.setOnClickListener(null);
    view2131689998 = null;
    view2131689989.setOnClickListener(null);
    view2131689989 = null;
    view2131689990.setOnClickListener(null);
    view2131689990 = null;
    view2131689991.setOnClickListener(null);
    view2131689991 = null;
    view2131689992.setOnClickListener(null);
    view2131689992 = null;
  }
}
