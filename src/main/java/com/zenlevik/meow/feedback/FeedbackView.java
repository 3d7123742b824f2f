/*
 * Callback the presenter uses to hand a feedback request's success flag and message to the screen.
 */
package com.zenlevik.meow.feedback;

import com.zenlevik.meow.base.MvpView;

public interface FeedbackView extends MvpView {

    void onFeedback(boolean success, String msg);
}
