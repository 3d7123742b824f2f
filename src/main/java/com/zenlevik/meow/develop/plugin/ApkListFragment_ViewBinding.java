/*
 * Connects ApkListFragment to its inflated layout. The constructor stores the list view in
 * rvPluginList and routes clicks on the btn_apk_update view to updateApk, and unbind clears both.
 */
package com.zenlevik.meow.develop.plugin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class ApkListFragment_ViewBinding implements Unbinder {
  private ApkListFragment target;

  private View btnApkUpdateView;

  @UiThread
  public ApkListFragment_ViewBinding(final ApkListFragment target, View source) {
    this.target = target;

    target.rvPluginList =
        Utils.findRequiredViewAsType(source, R.id.rv_apk_list, "field 'rvPluginList'", RecyclerView.class);

    View btnApkUpdateView =
        Utils.findRequiredView(source, R.id.btn_apk_update, "method 'updateApk'");
    this.btnApkUpdateView = btnApkUpdateView;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap does not start updateApk twice.
    btnApkUpdateView.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.updateApk(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final ApkListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw instead of touching the fragment again.
    this.target = null;

    target.rvPluginList = null;

    btnApkUpdateView.setOnClickListener(null);
    btnApkUpdateView = null;
  }
}
