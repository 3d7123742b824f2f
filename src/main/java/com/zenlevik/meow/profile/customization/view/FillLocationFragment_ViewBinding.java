/*
 * Binds FillLocationFragment's seven location options and its skip text, all looked up under the
 * fragment's root view. Matching image and text views go into two lists in id order 0 to 6. Each
 * of the seven option layouts, plus the skip text, gets a debouncing listener that passes the
 * clicked view to onViewClicked. The layouts are held only in this class, which is what lets
 * unbind remove their listeners. unbind clears the fragment's three fields first, then the eight
 * listeners, and throws if called again.
 */
package com.zenlevik.meow.profile.customization.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class FillLocationFragment_ViewBinding implements Unbinder {
  private FillLocationFragment target;

  /**
   * One field per clickable layout, numbered like the ids; nothing on the fragment refers to these
   * views.
   */
  private View layoutLocation0View;

  private View layoutLocation1View;

  private View layoutLocation2View;

  private View layoutLocation3View;

  private View layoutLocation4View;

  private View layoutLocation5View;

  private View layoutLocation6View;

  /**
   * This repeats the fragment's tvSkip field but is still needed, because unbind clears the
   * fragment field before it removes this listener.
   */
  private View tvSkipView;

  @UiThread
  public FillLocationFragment_ViewBinding(final FillLocationFragment target, View source) {
    this.target = target;

    View view;
    // The skip text is bound before the lists; if its id is missing, the whole binding stops here
    // with an exception naming tvSkip.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Seven lookups run in order, so imageViews.get(4) is iv_location_4 and matches
    // textViews.get(4). The list never holds fewer than seven views, since a missing id throws
    // instead.
    target.imageViews = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.iv_location_0, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_location_1, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_location_2, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_location_3, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_location_4, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_location_5, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_location_6, "field 'imageViews'", ImageView.class));
    target.textViews = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.tv_location_0, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_location_1, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_location_2, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_location_3, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_location_4, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_location_5, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_location_6, "field 'textViews'", TextView.class));
    // From here each option layout gets its own listener. Eight listeners in all call the same
    // method, so the fragment must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.layout_location_0, "method 'onViewClicked'");
    layoutLocation0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_location_1, "method 'onViewClicked'");
    layoutLocation1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_location_2, "method 'onViewClicked'");
    layoutLocation2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_location_3, "method 'onViewClicked'");
    layoutLocation3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_location_4, "method 'onViewClicked'");
    layoutLocation4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_location_5, "method 'onViewClicked'");
    layoutLocation5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_location_6, "method 'onViewClicked'");
    layoutLocation6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FillLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing anything is what makes a repeated unbind throw at the
    // check above.
    this.target = null;

    target.tvSkip = null;
    target.imageViews = null;
    target.textViews = null;

    // Removing each listener releases the fragment reference that the anonymous listener captured
    // through the final parameter target.
    layoutLocation0View.setOnClickListener(null);
    layoutLocation0View = null;
    layoutLocation1View.setOnClickListener(null);
    layoutLocation1View = null;
    layoutLocation2View.setOnClickListener(null);
    layoutLocation2View = null;
    layoutLocation3View.setOnClickListener(null);
    layoutLocation3View = null;
    layoutLocation4View.setOnClickListener(null);
    layoutLocation4View = null;
    layoutLocation5View.setOnClickListener(null);
    layoutLocation5View = null;
    layoutLocation6View.setOnClickListener(null);
    layoutLocation6View = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
