/*
 * Binds the five SetupItemView rows of CustomizationFragment by id from a root View, and clears
 * them again on unbind. The constructor fails if any id is missing or its view is not a
 * SetupItemView. unbind can succeed only once: target is set to null first, so a second call
 * throws IllegalStateException.
 */
package com.zenlevik.meow.profile.customization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;
import com.zenlevik.meow.widget.SetupItemView;

public class CustomizationFragment_ViewBinding implements Unbinder {
  private CustomizationFragment target;

  @UiThread
  public CustomizationFragment_ViewBinding(CustomizationFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the exception message when the lookup fails.
    target.setUpLocation = Utils.findRequiredViewAsType(source, R.id.set_up_location, "field 'setUpLocation'", SetupItemView.class);
    target.setUpSex = Utils.findRequiredViewAsType(source, R.id.set_up_sex, "field 'setUpSex'", SetupItemView.class);
    target.setUpAge = Utils.findRequiredViewAsType(source, R.id.set_up_age, "field 'setUpAge'", SetupItemView.class);
    target.setUpChild = Utils.findRequiredViewAsType(source, R.id.set_up_child, "field 'setUpChild'", SetupItemView.class);
    target.setUpPlateNo = Utils.findRequiredViewAsType(source, R.id.set_up_plate_no, "field 'setUpPlateNo'", SetupItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views from the unbound layout.
    target.setUpLocation = null;
    target.setUpSex = null;
    target.setUpAge = null;
    target.setUpChild = null;
    target.setUpPlateNo = null;
  }
}
