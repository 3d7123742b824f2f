/*
 * Binds PluginFragment's pager view from an inflated layout and clears that reference on unbind,
 * so the fragment holds no view after teardown.
 */
package com.zenlevik.meow.develop.plugin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class PluginFragment_ViewBinding implements Unbinder {
  private PluginFragment target;

  @UiThread
  public PluginFragment_ViewBinding(PluginFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_plugin, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PluginFragment target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
