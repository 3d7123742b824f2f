/*
 * Fills WebTestFragment's MeowWebView field from the fragment's view, and nulls it again on
 * unbind.
 */
package com.zenlevik.meow.develop.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;
import com.zenlevik.meow.widget.MeowWebView;

public class WebTestFragment_ViewBinding implements Unbinder {
  private WebTestFragment target;

  @UiThread
  public WebTestFragment_ViewBinding(WebTestFragment target, View source) {
    this.target = target;

    // Throws during binding if R.id.web_view is missing or is not a MeowWebView; the message names
    // the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", MeowWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebTestFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
