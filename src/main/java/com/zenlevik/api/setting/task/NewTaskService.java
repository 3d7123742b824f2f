/*
 * Lists, creates, updates and deletes tasks as Retrofit calls. Create and update both send a
 * CreateReq, and update and delete address a task by the id in the path.
 */
package com.zenlevik.api.setting.task;

import com.zenlevik.api.base.BaseResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import rx.Observable;

/**
 * The operating device's automatic tasks.
 */
public interface NewTaskService {

    @GET("mobile/device/tasks")
    Observable<Response<BaseResponse<List<MineTask>>>> listMineTask();

    @POST("mobile/device/tasks")
    Observable<Response<BaseResponse<Object>>> createTask(@Body CreateReq req);

    /**
     * The path id is a String, while MineTask.getId() is an int, so callers turn the id into text
     * first.
     */
    @PUT("mobile/device/tasks/{id}")
    Observable<Response<BaseResponse<Object>>> updateTask(@Path("id") String id, @Body CreateReq req);

    @DELETE("mobile/device/tasks/{id}")
    Observable<Response<BaseResponse<Object>>> deleteTask(@Path("id") String id);
}
