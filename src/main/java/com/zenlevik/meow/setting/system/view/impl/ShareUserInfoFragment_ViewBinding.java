/*
 * Binds the avatar, name and share-button views of a ShareUserInfoFragment to its fields and
 * routes share-button clicks to onViewClicked. unbind clears those fields and the click listener
 * so that the view tree is no longer reachable from the fragment. unbind can be called only once
 * per binding.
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

public class ShareUserInfoFragment_ViewBinding implements Unbinder {
  private ShareUserInfoFragment target;

  private View viewBtnShareIt;

  @UiThread
  public ShareUserInfoFragment_ViewBinding(final ShareUserInfoFragment target, View source) {
    this.target = target;

    target.ivShareUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_share_user_avatar, "field 'ivShareUserAvatar'", ImageView.class);
    target.tvShareUserName = Utils.findRequiredViewAsType(source, R.id.tv_share_user_name, "field 'tvShareUserName'", TextView.class);
    View view;
    // If a view id is missing from the layout, the lookup throws, and the message names the field
    // and method it was meant for.
    view = Utils.findRequiredView(source, R.id.btn_share_it, "field 'btnShareIt' and method 'onViewClicked'");
    target.btnShareIt = Utils.castView(view, R.id.btn_share_it, "field 'btnShareIt'", TextView.class);
    // The view is kept so that unbind can remove its click listener later.
    viewBtnShareIt = view;
    // The debouncing listener filters out rapid repeated clicks, so one double tap does not call
    // share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareUserInfoFragment target = this.target;
    // A second unbind call fails here, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShareUserAvatar = null;
    target.tvShareUserName = null;
    target.btnShareIt = null;

    viewBtnShareIt.setOnClickListener(null);
    viewBtnShareIt = null;
  }
}
