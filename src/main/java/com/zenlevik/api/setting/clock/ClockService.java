/*
 * Declares the clock endpoints as Retrofit calls. Each one gives an rx Observable of the raw
 * Response, so callers can read the HTTP status as well as the body, and nothing is sent until the
 * Observable is subscribed.
 */
package com.zenlevik.api.setting.clock;

import com.zenlevik.api.base.BaseResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import rx.Observable;

/**
 * The clock's config and alarms (used by the clock screens only).
 */
public interface ClockService {

    @PUT("mobile/device/clock/config")
    Observable<Response<BaseResponse<Object>>> updateConfig(@Body ClockConfigUpdateReq req);

    @POST("mobile/device/clock/alarms")
    Observable<Response<AddAlarmResp>> addAlarm(@Body AddAlarmReq req);

    /**
     * Its reply, UpdateAlarmResp, is a BaseResponse that adds taskConfigId.
     */
    @PUT("mobile/device/clock/alarms/{alarmId}")
    Observable<Response<UpdateAlarmResp>> updateAlarm(@Path("alarmId") String alarmId, @Body UpdateAlarmReq req);

    @DELETE("mobile/device/clock/alarms/{alarmId}")
    Observable<Response<BaseResponse<Object>>> deleteAlarm(@Path("alarmId") String alarmId);
}
