/*
 * ButterKnife binding for BindPermissionDialog. It looks up the icon, the text view and the bottom
 * button in the source view and assigns the two fields. The button click goes through a debouncing
 * listener to clickBottomButton. unbind reverses all of it once.
 */
package com.zenlevik.meow.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class BindPermissionDialog_ViewBinding implements Unbinder {
  private BindPermissionDialog target;

  private View bottomButtonView;

  @UiThread
  public BindPermissionDialog_ViewBinding(final BindPermissionDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bottom_button, "method 'clickBottomButton'");
    bottomButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBottomButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final BindPermissionDialog target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvContent = null;

    // Removing the click listener stops the button from keeping a reference to the dialog after
    // unbind.
    bottomButtonView.setOnClickListener(null);
    bottomButtonView = null;


  }
}
