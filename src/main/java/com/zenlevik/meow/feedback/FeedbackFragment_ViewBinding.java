/*
 * Binds FeedbackFragment's view fields to views found by id in the given layout, and routes clicks
 * on the submit button to target.submit(). unbind clears those fields and the listener, so the
 * fragment holds no view references afterward. Each findRequired call throws if a view is missing
 * or has the wrong type.
 */
package com.zenlevik.meow.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  /**
   * Keeps the submit button so that unbind can remove its click listener.
   */
  private View view2131689740;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvCount'", TextView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    // The submit view is looked up once and used both for the btnSubmit field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_feedback_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_feedback_submit, "field 'btnSubmit'", TextView.class);
    view2131689740 = view;
    // The debouncing listener ignores rapid repeated taps, which keeps one burst of taps from
    // starting several submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.etFeedback = null;
    target.tvCount = null;
    target.etContact = null;
    target.btnSubmit = null;

    view2131689740.setOnClickListener(null);
    view2131689740 = null;
  }
}
