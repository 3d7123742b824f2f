/*
 * Binds rvTaskList from the fragment's root view at construction and clears it on unbind. Only one
 * unbind is allowed, because the first call clears the target.
 */
package com.zenlevik.meow.setting.task.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class AutoTaskFragment_ViewBinding implements Unbinder {
  private AutoTaskFragment target;

  @UiThread
  public AutoTaskFragment_ViewBinding(AutoTaskFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the id is missing or the
    // view has another type.
    target.rvTaskList = Utils.findRequiredViewAsType(source, R.id.rv_task_list, "field 'rvTaskList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind throws instead of clearing again.
    this.target = null;

    target.rvTaskList = null;
  }
}
