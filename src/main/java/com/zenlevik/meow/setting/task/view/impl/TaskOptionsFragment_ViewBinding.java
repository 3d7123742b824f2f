/*
 * Butter Knife binding for TaskOptionsFragment: the constructor finds the RecyclerView in the
 * inflated root and assigns it to the fragment, and unbind clears it again.
 */
package com.zenlevik.meow.setting.task.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class TaskOptionsFragment_ViewBinding implements Unbinder {
  private TaskOptionsFragment target;

  @UiThread
  public TaskOptionsFragment_ViewBinding(TaskOptionsFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rv_task_options or it is not a RecyclerView; the message names
    // the field.
    target.rvTaskOptions = Utils.findRequiredViewAsType(source, R.id.rv_task_options, "field 'rvTaskOptions'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskOptionsFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTaskOptions = null;
  }
}
