/*
 * Binds the views of a BindConnectFragment layout to its fields, wires three click handlers, and
 * undoes both on unbind. The constructor finds each required view in the source tree, casts it and
 * assigns it to the fragment. The help, retry and next views also get debounced listeners that
 * call goHelp, retry and nextFragment. Those three views are also kept in this object's fields so
 * unbind can detach their listeners. The constructor runs on the UI thread before unbind, and
 * unbind may run only once.
 */
package com.zenlevik.meow.bind.view;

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
import com.zenlevik.meow.widget.FixSpinner;

public class BindConnectFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private BindConnectFragment target;

  /**
   * Help view, kept only so unbind can remove its listener. The next two fields do the same for
   * the retry and next views.
   */
  private View view2131689704;

  private View view2131689702;

  private View view2131689703;

  @UiThread
  public BindConnectFragment_ViewBinding(final BindConnectFragment target, View source) {
    this.target = target;

    View view;
    target.ivConnect = Utils.findRequiredViewAsType(source, R.id.iv_connect, "field 'ivConnect'", ImageView.class);
    target.ivSearchMask = Utils.findRequiredViewAsType(source, R.id.iv_search_mask, "field 'ivSearchMask'", ImageView.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tvConnect'", TextView.class);
    // Found as a plain View first because the same view both fills a field and gets a listener.
    // The description string names both uses in the error thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'goHelp'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    view2131689704 = view;
    // Debounced, so a rapid second tap does not call goHelp again before the first click is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'tvRetry' and method 'retry'");
    target.tvRetry = Utils.castView(view, R.id.btn_retry, "field 'tvRetry'", TextView.class);
    view2131689702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'tvNext' and method 'nextFragment'");
    target.tvNext = Utils.castView(view, R.id.btn_next, "field 'tvNext'", TextView.class);
    view2131689703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextFragment();
      }
    });
    // The remaining views are only assigned to fields and get no listener, so they are not kept
    // here.
    target.layoutSpinner = Utils.findRequiredViewAsType(source, R.id.layout_spinner, "field 'layoutSpinner'", ViewGroup.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_device, "field 'spinner'", FixSpinner.class);
    target.tvSingleDevice = Utils.findRequiredViewAsType(source, R.id.tv_single_device, "field 'tvSingleDevice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so it can be cleared first. A repeat call then finds null and
    // throws.
    BindConnectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConnect = null;
    target.ivSearchMask = null;
    target.tvConnect = null;
    target.tvHelp = null;
    target.tvRetry = null;
    target.tvNext = null;
    target.layoutSpinner = null;
    target.spinner = null;
    target.tvSingleDevice = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners hold.
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
    view2131689703.setOnClickListener(null);
    view2131689703 = null;
  }
}
