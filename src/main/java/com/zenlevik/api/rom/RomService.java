/*
 * Fetches the operating device's versions as a RomInfoResp, with no request parameters.
 */
package com.zenlevik.api.rom;

import com.zenlevik.api.base.BaseResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import rx.Observable;

public interface RomService {

    @GET("mobile/device/rom")
    Observable<Response<BaseResponse<RomInfoResp>>> getVersion();
}
