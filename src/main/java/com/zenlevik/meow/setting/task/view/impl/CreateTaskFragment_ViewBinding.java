/*
 * Binds the seven @BindView fields of CreateTaskFragment by id from the inflated root view, and
 * sets them back to null on unbind. Each lookup requires the view to exist with the expected type;
 * the quoted field name only serves to build the failure message.
 */
package com.zenlevik.meow.setting.task.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;
import com.zenlevik.meow.widget.SetupItemView;

public class CreateTaskFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; its null state marks a finished unbind.
   */
  private CreateTaskFragment target;

  @UiThread
  public CreateTaskFragment_ViewBinding(CreateTaskFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class.
    target.etTaskName = Utils.findRequiredViewAsType(source, R.id.et_task_name, "field 'etTaskName'", EditText.class);
    target.itemStartTime = Utils.findRequiredViewAsType(source, R.id.item_start_time, "field 'itemStartTime'", SetupItemView.class);
    target.itemTaskRepeat = Utils.findRequiredViewAsType(source, R.id.item_task_repeat, "field 'itemTaskRepeat'", SetupItemView.class);
    target.itemTaskContent = Utils.findRequiredViewAsType(source, R.id.item_task_content, "field 'itemTaskContent'", SetupItemView.class);
    target.itemTaskDuration = Utils.findRequiredViewAsType(source, R.id.item_task_duration, "field 'itemTaskDuration'", SetupItemView.class);
    target.itemTaskManual = Utils.findRequiredViewAsType(source, R.id.item_task_manual, "field 'itemTaskManual'", SetupItemView.class);
    target.itemTaskInvalidDuration = Utils.findRequiredViewAsType(source, R.id.item_task_invalid_duration, "field 'itemTaskInvalidDuration'", SetupItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTaskFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references keeps the fragment from holding its destroyed views.
    target.etTaskName = null;
    target.itemStartTime = null;
    target.itemTaskRepeat = null;
    target.itemTaskContent = null;
    target.itemTaskDuration = null;
    target.itemTaskManual = null;
    target.itemTaskInvalidDuration = null;
  }
}
