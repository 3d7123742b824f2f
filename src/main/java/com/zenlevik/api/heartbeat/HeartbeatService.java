package com.zenlevik.api.heartbeat;

import com.zenlevik.api.base.BaseResponse;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import rx.Observable;

/**
 * Whether the operating device is online, and the end of this phone's connection to it.
 */
public interface HeartbeatService {

    @GET("mobile/device/heartbeat")
    Observable<Response<BaseResponse>> checkDeviceAlive();

    @DELETE("mobile/device/heartbeat")
    Observable<Response<BaseResponse<Object>>> closeDeviceConnection();
}
