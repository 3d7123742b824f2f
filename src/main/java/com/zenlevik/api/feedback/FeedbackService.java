/*
 * Sends user feedback as a FeedbackReq; the answer's data has no declared type.
 */
package com.zenlevik.api.feedback;

import com.zenlevik.api.base.BaseResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public interface FeedbackService {

    @POST("mobile/feedback")
    Observable<Response<BaseResponse<Object>>> feedback(@Body FeedbackReq req);
}
