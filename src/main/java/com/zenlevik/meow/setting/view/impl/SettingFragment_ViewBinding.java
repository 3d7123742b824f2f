/*
 * Looks up the fragment's required RecyclerView and empty-bind LinearLayout in the inflated layout
 * and stores them in its fields; unbind clears both fields and throws if it is called twice.
 */
package com.zenlevik.meow.setting.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

/**
 * Binds the app grid and the "bind a device" empty view.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  @UiThread
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or if the view is not of the given class,
    // for example if recycler were not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.emptyBindLayout = Utils.findRequiredViewAsType(source, R.id.empty_bind_layout, "field 'emptyBindLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyBindLayout = null;
  }
}
