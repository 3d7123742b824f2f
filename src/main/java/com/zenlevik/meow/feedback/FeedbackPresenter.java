/*
 * Wraps the feedback and contact texts in a FeedbackReq, sends it through FeedbackService, and
 * reports the outcome to the attached FeedbackView. feedback needs a view to be attached, because
 * getMvpView() supplies both the lifecycle transformer and the callback target.
 */
package com.zenlevik.meow.feedback;

import com.zenlevik.api.feedback.FeedbackReq;
import com.zenlevik.api.feedback.FeedbackService;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;

import javax.inject.Inject;

import retrofit2.Response;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    private FeedbackService feedbackService;

    @Inject
    public FeedbackPresenter(FeedbackService feedbackService) {
        this.feedbackService = feedbackService;
    }

    public void feedback(String feedback, String contact){
        FeedbackReq req = new FeedbackReq(feedback, contact);
        feedbackService.feedback(req)
                .retry(3)
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe((Response resp) -> {
                    // Any completed response reaches this branch. A non-2xx status reports false
                    // together with the HTTP status message.
                    getMvpView().onFeedback(resp.isSuccessful(), resp.message());
                    StockholmLogger.d("feedback", "feedback response:" + resp.message());
                },
                e -> {
                    e.printStackTrace();
                    StockholmLogger.e("feedback", "feedback fail. " + e.getMessage());
                    // Only a request that still fails after the retries lands here; the view gets
                    // false and the exception message.
                    getMvpView().onFeedback(false, e.getMessage());
                });
    }

}
