/*
 * Butter Knife view binding for TaskTemplateFragment. The constructor finds the task-template
 * RecyclerView inside the inflated source view and stores it on the fragment. unbind clears that
 * field and the stored target, so a second unbind throws.
 */
package com.zenlevik.meow.setting.task.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class TaskTemplateFragment_ViewBinding implements Unbinder {
  private TaskTemplateFragment target;

  @UiThread
  public TaskTemplateFragment_ViewBinding(TaskTemplateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view is not a
    // RecyclerView, rather than leaving the field null.
    target.rvTaskTemplates = Utils.findRequiredViewAsType(source, R.id.rv_task_templates, "field 'rvTaskTemplates'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskTemplateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its field is cleared, so a repeated unbind hits the check above
    // instead of silently running again.
    this.target = null;

    target.rvTaskTemplates = null;
  }
}
