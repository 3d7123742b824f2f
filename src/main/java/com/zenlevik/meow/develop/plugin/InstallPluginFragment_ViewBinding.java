/*
 * Binds InstallPluginFragment to its inflated view. The constructor fills rvPluginList from the
 * layout and sends clicks on the btn_plugin_update view to updatePlugin, and unbind reverses both.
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

public class InstallPluginFragment_ViewBinding implements Unbinder {
  private InstallPluginFragment target;

  private View btnPluginUpdateView;

  @UiThread
  public InstallPluginFragment_ViewBinding(final InstallPluginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.rvPluginList =
        Utils.findRequiredViewAsType(source, R.id.rv_plugin_list, "field 'rvPluginList'", RecyclerView.class);

    View btnPluginUpdateView =
        Utils.findRequiredView(source, R.id.btn_plugin_update, "method 'updatePlugin'");
    this.btnPluginUpdateView = btnPluginUpdateView;
    // Debounced, so quick repeated taps start only one reload.
    btnPluginUpdateView.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.updatePlugin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing the views means a repeated unbind throws
    // IllegalStateException.
    final InstallPluginFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvPluginList = null;

    btnPluginUpdateView.setOnClickListener(null);
    btnPluginUpdateView = null;
  }
}
