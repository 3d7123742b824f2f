/*
 * Assigns InstallButton's two package-visible view fields by id lookup and clears them again on
 * unbind. findRequiredViewAsType throws when an id is missing or the view has another class, so a
 * layout mismatch shows at bind time.
 */
package com.zenlevik.meow.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class InstallButton_ViewBinding implements Unbinder {
  private InstallButton target;

  @UiThread
  public InstallButton_ViewBinding(InstallButton target) {
    // Uses the target itself as the root to search for the child ids.
    this(target, target);
  }

  @UiThread
  public InstallButton_ViewBinding(InstallButton target, View source) {
    this.target = target;

    target.cbInstall = Utils.findRequiredViewAsType(source, R.id.cb_install, "field 'cbInstall'", CheckBox.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallButton target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbInstall = null;
    target.ivLoading = null;
  }
}
