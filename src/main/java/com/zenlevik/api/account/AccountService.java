/*
 * Declares the account endpoints for Retrofit. Each returns an RxJava Observable of the raw
 * Retrofit Response wrapping a BaseResponse, so a caller can check both the HTTP status and the
 * server's own success flag and error code. The paths have no leading slash, so they resolve
 * against the base URL of whichever Retrofit instance creates the service.
 */
package com.zenlevik.api.account;

import com.zenlevik.api.base.BaseResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import rx.Observable;

/**
 * Account calls: verification codes, register, login (phone or WeChat), password, phone, user
 * and avatar.
 */
public interface AccountService {

    @POST("mobile/verification_codes")
    Observable<Response<BaseResponse<Object>>> sendVerifyCode(@Body SendVerifyCodeReq req);

    /**
     * Checks a code from sendVerifyCode for a phone number on its own; register sends its code
     * again inside RegisterReq.
     */
    @POST("mobile/verification_codes/check")
    Observable<Response<BaseResponse<Object>>> checkVerifyCode(@Body CheckVerifyCodeReq req);

    @POST("mobile/users")
    Observable<Response<BaseResponse<RegisterDataBean>>> register(@Body RegisterReq req);

    @POST("mobile/sessions")
    Observable<Response<BaseResponse<LoginDataBean>>> login(@Body LoginReq req);

    /**
     * Gives a LoginDataBean that may hold only a WechatBean when that WeChat identity has no
     * account yet; that bean then goes back in LoginReq or RegisterReq.
     */
    @POST("mobile/sessions/wechat")
    Observable<Response<BaseResponse<LoginDataBean>>> loginWithinWechat(@Body WechatLoginReq req);

    @DELETE("mobile/sessions")
    Observable<Response<BaseResponse<Object>>> logout();

    @PUT("mobile/users/password/reset")
    Observable<Response<BaseResponse<Object>>> resetPassword(@Body ResetPasswordReq req);

    @PUT("mobile/users/password")
    Observable<Response<BaseResponse<Object>>> updatePassword(@Body UpdatePasswordReq req);

    @POST("mobile/users/password/verify")
    Observable<Response<BaseResponse<Object>>> verifyPassword(@Body VerifyPasswordReq req);

    @PUT("mobile/users/phone")
    Observable<Response<BaseResponse<Object>>> updatePhone(@Body UpdatePhoneReq req);

    @PUT("mobile/users")
    Observable<Response<BaseResponse<Object>>> updateUser(@Body UpdateUserReq req);

    @POST("mobile/users/wechat")
    Observable<Response<BaseResponse<BindWeChatDataBean>>> bindWechat(@Body BindWechatReq req);

    /**
     * Takes no body, just as logout does.
     */
    @DELETE("mobile/users/wechat")
    Observable<Response<BaseResponse<Object>>> unbindWechat();

    /**
     * Gives only a file key and an upload token; the avatar file itself never goes through this
     * interface.
     */
    @GET("mobile/users/avatar/token")
    Observable<Response<BaseResponse<AvatarTokenBean>>> getAvatarToken();
}
