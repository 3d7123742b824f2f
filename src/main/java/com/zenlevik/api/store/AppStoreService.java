/*
 * Declares the store calls as Retrofit Observables of the raw Response. App ids are longs that go
 * in the path, and install and uninstall send the same StoreOperateAppReq body.
 */
package com.zenlevik.api.store;

import com.zenlevik.api.base.BaseResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The app store: featured page, all apps, details, comments, and install or uninstall requests for
 * the operating device. "installed" in the answers is about the operating device.
 */
public interface AppStoreService {

    @GET("mobile/store/selected")
    Observable<Response<BaseResponse<StoreSelectedData>>> getSelectedList();

    @GET("mobile/store/apps")
    Observable<Response<BaseResponse<List<AppBean>>>> getAppList();

    @GET("mobile/store/apps/{appId}")
    Observable<Response<BaseResponse<AppDetailBean>>> getAppDetail(@Path("appId") long appId);

    /**
     * Unlike the other calls, this answer is CommentListResp itself rather than a BaseResponse
     * wrapper; page chooses which slice of comments comes back.
     */
    @GET("mobile/store/apps/{appId}/comments")
    Observable<Response<CommentListResp>> getCommentList(@Path("appId") long appId, @Query("page") int page);

    /**
     * GET and PUT share the comments/mine path, one reading and the other replacing the user's own
     * comment.
     */
    @GET("mobile/store/apps/{appId}/comments/mine")
    Observable<Response<BaseResponse<AppCommentBean>>> getUserComment(@Path("appId") long appId);

    @PUT("mobile/store/apps/{appId}/comments/mine")
    Observable<Response<BaseResponse<Object>>> updateAppComment(@Path("appId") long appId, @Body AddCommentReq req);

    @POST("mobile/store/install")
    Observable<Response<BaseResponse<MobileInstallDataBean>>> mobileInstallApp(@Body StoreOperateAppReq req);

    @POST("mobile/store/uninstall")
    Observable<Response<BaseResponse<Object>>> mobileUninstallApp(@Body StoreOperateAppReq req);
}
