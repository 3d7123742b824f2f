/*
 * Wires the guide layout's next button to BindGuideFragment.next through a debounced listener, and
 * removes the listener on unbind. No fields are bound, so the button view is kept only so unbind
 * can reach it.
 */
package com.zenlevik.meow.bind.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class BindGuideFragment_ViewBinding implements Unbinder {
  private BindGuideFragment target;

  private View view2131689703;

  @UiThread
  public BindGuideFragment_ViewBinding(final BindGuideFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'next'");
    view2131689703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No fragment fields need clearing, so the target is nulled directly without a local copy. A
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131689703.setOnClickListener(null);
    view2131689703 = null;
  }
}
