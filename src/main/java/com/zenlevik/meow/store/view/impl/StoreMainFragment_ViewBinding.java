/*
 * Assigns StoreMainFragment's recyclerView from the required recycler_recommend view and clears it
 * in unbind, which throws if run twice.
 */
package com.zenlevik.meow.store.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class StoreMainFragment_ViewBinding implements Unbinder {
  private StoreMainFragment target;

  @UiThread
  public StoreMainFragment_ViewBinding(StoreMainFragment target, View source) {
    this.target = target;

    // Throws at bind time if recycler_recommend is absent or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_recommend, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
