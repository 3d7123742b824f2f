/*
 * Binds AppDetailHeaderView's seven widget fields to views under source and routes taps on the
 * install button and the add-comment text to onInstallClick and onAddCommentClick. The
 * one-argument constructor uses the header itself as the source. unbind clears the fields and both
 * listeners, and may run once.
 */
package com.zenlevik.meow.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.zenlevik.meow.R;
import com.zenlevik.meow.widget.InstallButton;

public class AppDetailHeaderView_ViewBinding implements Unbinder {
  private AppDetailHeaderView target;

  /**
   * Kept so that unbind can remove the listener; the target's installButton is the same view, cast
   * to InstallButton.
   */
  private View installBtnView;

  private View addCommentView;

  @UiThread
  public AppDetailHeaderView_ViewBinding(AppDetailHeaderView target) {
    this(target, target);
  }

  @UiThread
  public AppDetailHeaderView_ViewBinding(final AppDetailHeaderView target, View source) {
    this.target = target;

    View view;
    target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'ivAppIcon'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    // One lookup serves both the field and the click method; castView throws if the view at
    // install_btn is not an InstallButton.
    view = Utils.findRequiredView(source, R.id.install_btn, "field 'installButton' and method 'onInstallClick'");
    target.installButton = Utils.castView(view, R.id.install_btn, "field 'installButton'", InstallButton.class);
    installBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstallClick();
      }
    });
    target.tvAppDesc = Utils.findRequiredViewAsType(source, R.id.tv_app_desc, "field 'tvAppDesc'", TextView.class);
    target.recyclerScreenshot = Utils.findRequiredViewAsType(source, R.id.recycler_screenshot, "field 'recyclerScreenshot'", RecyclerView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    // tv_add_comment has a click method but no field, so the view is held only here.
    view = Utils.findRequiredView(source, R.id.tv_add_comment, "method 'onAddCommentClick'");
    addCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCommentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppDetailHeaderView target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppIcon = null;
    target.tvAppName = null;
    target.ratingBar = null;
    target.installButton = null;
    target.tvAppDesc = null;
    target.recyclerScreenshot = null;
    target.tvCommentCount = null;

    // Removing the listeners stops the views from keeping the header reachable through the
    // captured target.
    installBtnView.setOnClickListener(null);
    installBtnView = null;
    addCommentView.setOnClickListener(null);
    addCommentView = null;
  }
}
