/*
 * Binds a StoreFragment's magicIndicator and viewPager to the views with those ids under the given
 * root, and clears both again on unbind. findRequiredViewAsType fails when a view is missing or
 * has the wrong type, naming the field in its message. The stored target tells unbind whether the
 * binding is still live.
 */
package com.zenlevik.meow.store.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;
import com.zenlevik.meow.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  @UiThread
  public StoreFragment_ViewBinding(StoreFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_store, "field "
        + "'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_store, "field "
        + "'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFragment target = this.target;
    // unbind works once: a second call finds target null and throws IllegalStateException instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
