/*
 * ButterKnife binding that finds the preview image and the theme grid in the fragment's inflated
 * view and writes them into its fields. unbind() clears both fields.
 */
package com.zenlevik.meow.setting.clock.skin.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class ClockThemeFragment_ViewBinding implements Unbinder {
  private ClockThemeFragment target;

  @UiThread
  public ClockThemeFragment_ViewBinding(ClockThemeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has the wrong type.
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_theme, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockThemeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreview = null;
    target.recyclerView = null;
  }
}
