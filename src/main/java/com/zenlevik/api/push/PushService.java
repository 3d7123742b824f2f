package com.zenlevik.api.push;

import com.zenlevik.api.base.BaseResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public interface PushService {

    /**
     * Sends an order to the operating device. The path must keep "/mobile/push": SocketInterceptor
     * sends this POST over the LAN socket when the device's address is known.
     */
    @POST("mobile/push")
    Observable<Response<BaseResponse<Object>>> sendPush(@Body CommonPushReq req);
}
