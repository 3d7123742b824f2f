/*
 * Retrofit service returning one task config, by its id, as an Observable.
 */
package com.zenlevik.api.task;

import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

public interface TaskService {

    @GET("mobile/device/task_configs/{taskConfigId}")
    Observable<TaskConfigResp> queryTaskConfig(@Path("taskConfigId") String taskConfigId);
}
