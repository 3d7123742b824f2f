package com.zenlevik.api.setting.system;

import com.zenlevik.api.base.BaseResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The account's devices and the operating device's system config, apps and name; the app's own
 * update info.
 */
public interface SystemService {

    @GET("mobile/devices")
    Observable<Response<BaseResponse<DeviceListData>>> getDeviceList();

    /**
     * The list narrowed to the device with this uuid, empty until that device is bound to the
     * account.
     */
    @GET("mobile/devices")
    Observable<Response<BaseResponse<DeviceListData>>> getDeviceList(@Query("uuid") String uuid);

    @PUT("mobile/devices/active")
    Observable<Response<BaseResponse<Object>>> switchDevice(@Body SwitchDeviceReq req);

    @PUT("mobile/device/name")
    Observable<Response<BaseResponse<Object>>> renameDevice(@Body RenameDeviceReq req);

    @POST("mobile/device/reset")
    Observable<Response<BaseResponse<Object>>> resetDevice();

    @GET("mobile/device/config")
    Observable<Response<BaseResponse<SystemSettingBean>>> getSystemConfig();

    @PUT("mobile/device/config")
    Observable<Response<BaseResponse<Object>>> updateSystemConfig(@Body UpdateSystemConfigReq req);

    @GET("mobile/device/apps")
    Observable<Response<BaseResponse<List<AppsBean>>>> getInstalledApps();

    /**
     * The path must keep "/mobile/apps/order_numbers": SocketInterceptor sends this PUT over the
     * LAN socket when the device's address is known.
     */
    @PUT("mobile/apps/order_numbers")
    Observable<Response<BaseResponse<Object>>> sortVisbilityApps(@Body SortVisibilityReq req);

    @GET("mobile/app/version")
    Observable<Response<BaseResponse<MobileUpdateBean>>> checkUpdate(@Query("versionCode") int versionCode);
}
