/*
 * Connects an AppStoreErrorDialog to its views. The constructor looks up the title, content,
 * cancel and ok views by id, stores them in the dialog's fields, and sends clicks on cancel and ok
 * to the dialog's onViewClicked. unbind undoes all of this once.
 */
package com.zenlevik.meow.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class AppStoreErrorDialog_ViewBinding implements Unbinder {
  private AppStoreErrorDialog target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the dialog's
   * own fields are nulled.
   */
  private View cancelView;
  private View okView;

  @UiThread
  public AppStoreErrorDialog_ViewBinding(AppStoreErrorDialog target) {
    // Searches the whole window tree, so the dialog's layout must already be set or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppStoreErrorDialog_ViewBinding(final AppStoreErrorDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or of another type; the quoted text names
    // the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.common_alert_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.common_alert_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // Both buttons go to the same onViewClicked, which has to tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppStoreErrorDialog target = this.target;
    // unbind is single-use: target is nulled first, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvOk = null;

    // Removing the listeners drops the anonymous classes' references to the dialog held by the
    // views.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
