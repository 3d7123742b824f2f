/*
 * Finds the three environment radio buttons and stores each one both in its EnvironmentFragment
 * field and in a private field here. Clicks on all three go to the single onRadioButtonClick
 * method. unbind clears the fragment fields, removes the listeners and nulls the references, and
 * it throws if run twice.
 */
package com.zenlevik.meow.develop.environment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class EnvironmentFragment_ViewBinding implements Unbinder {
  private EnvironmentFragment target;

  private View view2131689745;

  private View view2131689746;

  private View view2131689747;

  @UiThread
  public EnvironmentFragment_ViewBinding(final EnvironmentFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method. The description names both, for use
    // in the error message.
    view = Utils.findRequiredView(source, R.id.rb_dev, "field 'rbDev' and method 'onRadioButtonClick'");
    // castView throws if the view found is not a RadioButton.
    target.rbDev = Utils.castView(view, R.id.rb_dev, "field 'rbDev'", RadioButton.class);
    view2131689745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view p0 to onRadioButtonClick's RadioButton parameter. For
        // example, a click on rb_stg passes rbStg, whose id matches R.id.rb_stg, which leads to
        // setEnv(1).
        target.onRadioButtonClick(Utils.castParam(p0, "doClick", 0, "onRadioButtonClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_stg, "field 'rbStg' and method 'onRadioButtonClick'");
    target.rbStg = Utils.castView(view, R.id.rb_stg, "field 'rbStg'", RadioButton.class);
    view2131689746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick(Utils.castParam(p0, "doClick", 0, "onRadioButtonClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_prod, "field 'rbProd' and method 'onRadioButtonClick'");
    target.rbProd = Utils.castView(view, R.id.rb_prod, "field 'rbProd'", RadioButton.class);
    view2131689747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick(Utils.castParam(p0, "doClick", 0, "onRadioButtonClick", 0));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvironmentFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbDev = null;
    target.rbStg = null;
    target.rbProd = null;

    // Dropping the listeners stops the buttons from calling back into the fragment.
    view2131689745.setOnClickListener(null);
    view2131689745 = null;
    view2131689746.setOnClickListener(null);
    view2131689746 = null;
    view2131689747.setOnClickListener(null);
    view2131689747 = null;
  }
}
