/*
 * Wires BindRootActivity's views with ButterKnife. It finds a close button and three groups of
 * four views inside the given root, stores each group as an array on the activity, and sends
 * close-button clicks to close. unbind undoes this once: it clears the arrays and the click
 * listener, and any later call throws IllegalStateException.
 */
package com.zenlevik.meow.bind.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class BindRootActivity_ViewBinding implements Unbinder {
  private BindRootActivity target;

  /**
   * Keeps the close button so unbind can remove its listener.
   */
  private View view2131689880;

  @UiThread
  public BindRootActivity_ViewBinding(BindRootActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindRootActivity_ViewBinding(final BindRootActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the quoted description names the method
    // it was meant for.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'close'");
    view2131689880 = view;
    // The debouncing listener drops a click that arrives too soon after one it has already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    // Array order follows the listed ids: cbs[0] is cb_first and cbs[3] is cb_forth. The same
    // index therefore picks the matching position in cbs, horizonViews and tvSteps.
    target.cbs = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.cb_first, "field 'cbs'"), 
        Utils.findRequiredView(source, R.id.cb_second, "field 'cbs'"), 
        Utils.findRequiredView(source, R.id.cb_third, "field 'cbs'"), 
        Utils.findRequiredView(source, R.id.cb_forth, "field 'cbs'"));
    target.horizonViews = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.v_useless, "field 'horizonViews'"), 
        Utils.findRequiredView(source, R.id.v_first, "field 'horizonViews'"), 
        Utils.findRequiredView(source, R.id.v_second, "field 'horizonViews'"), 
        Utils.findRequiredView(source, R.id.v_third, "field 'horizonViews'"));
    // findRequiredViewAsType also casts each view to TextView, and throws if the view is of
    // another type.
    target.tvSteps = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_step_1, "field 'tvSteps'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_step_2, "field 'tvSteps'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_step_3, "field 'tvSteps'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_step_4, "field 'tvSteps'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    BindRootActivity target = this.target;
    // Guards against a second unbind; the target is read and cleared first so it can only happen
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbs = null;
    target.horizonViews = null;
    target.tvSteps = null;

    // Removing the listener drops the button's reference to the activity through the anonymous
    // click handler.
    view2131689880.setOnClickListener(null);
    view2131689880 = null;
  }
}
