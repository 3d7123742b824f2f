/*
 * Reads the answers once as a CustomizationBean. Writes them either all at once through
 * updateCustomization or one at a time through the per-field PUTs, and each PUT has its own
 * one-field request body.
 */
package com.zenlevik.api.account.customization;

import com.zenlevik.api.base.BaseResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import rx.Observable;

/**
 * The user's answers to the customization questions (location, children, plate number, sex, age).
 */
public interface CustomizationService {

    @GET("mobile/customization")
    Observable<Response<BaseResponse<CustomizationBean>>> queryCustomization();

    /**
     * Sends the whole bean, so every field, including any left at -1, goes in the body.
     */
    @PUT("mobile/customization")
    Observable<Response<BaseResponse<Object>>> updateCustomization(@Body UpdateCustomizationReq req);

    @PUT("mobile/customization/location")
    Observable<Response<BaseResponse<Object>>> updateLocation(@Body UpdateLocationReq req);

    /**
     * The body field is haveChildren, the same name CustomizationBean uses.
     */
    @PUT("mobile/customization/children")
    Observable<Response<BaseResponse<Object>>> updateChild(@Body UpdateChildReq req);

    @PUT("mobile/customization/plate_number")
    Observable<Response<BaseResponse<Object>>> updatePlateNo(@Body UpdatePlateNoReq req);

    @PUT("mobile/customization/sex")
    Observable<Response<BaseResponse<Object>>> updateSex(@Body UpdateSexReq req);

    @PUT("mobile/customization/age")
    Observable<Response<BaseResponse<Object>>> updateAge(@Body UpdateAgeReq req);
}
