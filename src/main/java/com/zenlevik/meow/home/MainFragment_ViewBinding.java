/*
 * Binds MainFragment's tab RadioGroup and store RadioButton from its view, and nulls them on
 * unbind. No click handlers are attached here.
 */
package com.zenlevik.meow.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Both lookups throw if the rg or rb_store id is missing or holds a different widget type.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg, "field 'radioGroup'", RadioGroup.class);
    target.rbStore = Utils.findRequiredViewAsType(source, R.id.rb_store, "field 'rbStore'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rbStore = null;
  }
}
