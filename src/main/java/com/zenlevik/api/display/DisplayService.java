/*
 * Reads the display config as a DisplayConfigBean and writes it back wrapped in UpdateConfigReq.
 * Both calls use the same path and differ only by GET versus PUT.
 */
package com.zenlevik.api.display;

import com.zenlevik.api.base.BaseResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import rx.Observable;

/**
 * The operating device's display config.
 */
public interface DisplayService {

    @GET("mobile/device/display")
    Observable<Response<BaseResponse<DisplayConfigBean>>> getDisplayConfig();

    @PUT("mobile/device/display")
    Observable<Response<BaseResponse<Object>>> updateDisplayConfig(@Body UpdateConfigReq req);
}
