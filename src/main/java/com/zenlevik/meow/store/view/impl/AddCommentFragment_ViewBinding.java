/*
 * Connects the comment fragment's three view fields to views found by id in an inflated layout,
 * and clears them again on unbind.
 */
package com.zenlevik.meow.store.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.zenlevik.meow.R;

public class AddCommentFragment_ViewBinding implements Unbinder {
  private AddCommentFragment target;

  @UiThread
  public AddCommentFragment_ViewBinding(AddCommentFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the message.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvCount'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommentFragment target = this.target;
    // Unbinding twice is an error; the target is dropped first so this binder no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etComment = null;
    target.tvCount = null;
    target.ratingBar = null;
  }
}
