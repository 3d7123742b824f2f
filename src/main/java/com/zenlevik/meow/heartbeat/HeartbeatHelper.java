/*
 * Sends the device-alive check and the close-connection request through HeartbeatService and logs
 * each outcome under one tag. Both public methods fire a single request on the io scheduler and
 * receive the result on the Android main thread. Neither returns anything or keeps the
 * subscription, so callers can neither observe nor cancel the call. stopHeartbeat first reads the
 * stored access token and skips the request when there is none.
 */
package com.zenlevik.meow.heartbeat;

import android.text.TextUtils;

import com.zenlevik.api.base.BaseResponse;
import com.zenlevik.api.heartbeat.HeartbeatService;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import javax.inject.Inject;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HeartbeatHelper {

    private static final String HEARTBEAT_TAG = "heart_beat";

    private HeartbeatService heartbeatService;

    private PreferenceFactory preferenceFactory;

    @Inject
    public HeartbeatHelper(HeartbeatService heartbeatService, PreferenceFactory preferenceFactory) {
        this.heartbeatService = heartbeatService;
        this.preferenceFactory = preferenceFactory;
    }

    public void startHeartbeat() {
        StockholmLogger.d(HEARTBEAT_TAG, "start heartbeat.");
        heartbeatService.checkDeviceAlive()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::startHeartbeatSuccess,
                        throwable -> {
                            // Handling the error here keeps RxJava from raising
                            // OnErrorNotImplementedException; the failure is only printed and
                            // logged, with no retry.
                            throwable.printStackTrace();
                            StockholmLogger.e(HEARTBEAT_TAG, throwable.getMessage());
                        });
    }

    /**
     * Runs on the main thread because of observeOn and only logs the success flag from the
     * response body.
     */
    final void startHeartbeatSuccess(Response<BaseResponse> response) {
        StockholmLogger.d(HEARTBEAT_TAG, "success:" + response.body().isSuccess());
    }

    public void stopHeartbeat() {
        StockholmLogger.d(HEARTBEAT_TAG, "stop heartbeat.");
        // The token is read at call time; TextUtils.isEmpty treats both null and an empty string
        // as no token, which takes the skip branch.
        String token = preferenceFactory.create(UserPreference.class).getUserAccessToken();

        // If logout, we have no need to stop the heartbeat.
        if (TextUtils.isEmpty(token)) {
            StockholmLogger.d(HEARTBEAT_TAG, "has logout, no need to stop heartbeat.");
        } else {
            heartbeatService.closeDeviceConnection()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> StockholmLogger.d(HEARTBEAT_TAG, "success:" + response.isSuccessful()),
                            throwable -> StockholmLogger.e(HEARTBEAT_TAG, throwable));
        }
    }
}
