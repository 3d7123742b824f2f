/*
 * Binds WXBindActivity's avatar image and name text into its fields and routes clicks on the back,
 * bind-new and bind-old views to its onViewClicked. The activity has no fields for those three
 * clickable views, so they are kept only here, letting unbind remove their listeners after
 * clearing the two fields.
 */
package com.zenlevik.meow.login.wx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class WXBindActivity_ViewBinding implements Unbinder {
  private WXBindActivity target;

  private View ivBackView;

  private View tvBindNewView;

  private View tvBindOldView;

  @UiThread
  public WXBindActivity_ViewBinding(WXBindActivity target) {
    // Searches the whole window through its decor view, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXBindActivity_ViewBinding(final WXBindActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share this handler, so the activity must tell them apart by the passed
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_new, "method 'onViewClicked'");
    tvBindNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_old, "method 'onViewClicked'");
    tvBindOldView = view;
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
    WXBindActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBindNewView.setOnClickListener(null);
    tvBindNewView = null;
    tvBindOldView.setOnClickListener(null);
    tvBindOldView = null;
  }
}
