/*
 * Declares the device endpoints as Observables of the raw Response, so a caller sees both the HTTP
 * status and the server envelope. All the share calls name the other user by phone number.
 * getShareUserInfo puts it in the query, while addShareUser and deleteShareUser put it in a body
 * nested under user.
 */
package com.zenlevik.api.bind;

import com.zenlevik.api.base.BaseResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The account's tie to its operating device: unbind (owner), remove (shared user), guide state,
 * auto display and the users it is shared with.
 */
public interface BindService {

    @DELETE("mobile/device")
    Observable<Response<BaseResponse<Object>>> unbind();

    @DELETE("mobile/device/share")
    Observable<Response<BaseResponse<Object>>> removeDevice();

    @PUT("mobile/device/guide")
    Observable<Response<BaseResponse<Object>>> updateUserGuideState(@Body UpdateGuideStateReq req);

    @PUT("mobile/device/auto_display")
    Observable<Response<BaseResponse<Object>>> enableAutoDisplay(@Body UpdateDisplayStateReq req);

    @GET("mobile/device/shares")
    Observable<Response<BaseResponse<List<ShareUserBean>>>> getSharedUsers();

    /**
     * This is a GET, so the phone number goes in the query string rather than a body.
     */
    @GET("mobile/device/shares/user")
    Observable<Response<BaseResponse<ShareUserBean>>> getShareUserInfo(@Query("phoneNumber") String phoneNumber);

    @POST("mobile/device/shares")
    Observable<Response<BaseResponse<Object>>> addShareUser(@Body AddShareReq req);

    @HTTP(method = "DELETE", path = "mobile/device/shares", hasBody = true)
    Observable<Response<BaseResponse<Object>>> deleteShareUser(@Body DeleteShareReq req);
}
