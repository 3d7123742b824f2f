/*
 * Assigns StoreAppsFragment's recyclerView from recycler_store in the inflated layout and clears
 * it on unbind, which may be called once.
 */
package com.zenlevik.meow.store.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class StoreAppsFragment_ViewBinding implements Unbinder {
  private StoreAppsFragment target;

  @UiThread
  public StoreAppsFragment_ViewBinding(StoreAppsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_store, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAppsFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
