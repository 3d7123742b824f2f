/*
 * Polls the server's device list every 3 seconds on a daemon Timer and calls back when the given
 * uuid appears. Each TimerTask run fires an asynchronous getDeviceList request on the io
 * scheduler, and handleResp checks the response. Polling does not end on a match, so onBindSuccess
 * repeats on every later poll that finds the device until stop is called.
 */
package com.zenlevik.meow.bind;

import com.zenlevik.api.base.BaseResponse;
import com.zenlevik.api.setting.system.DeviceListData;
import com.zenlevik.api.setting.system.SystemService;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import retrofit2.Response;

import rx.schedulers.Schedulers;

public class SyncBindState {
    private SystemService systemService;
    private Timer timer;


    @Inject
    public SyncBindState(SystemService systemService) {
        this.systemService = systemService;
        // True makes the timer thread a daemon, so it does not keep the process alive.
        timer = new Timer(true);
    }

    public void start(String uuid, Callback callback) {

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // Errors are only printed; the next poll three seconds later simply tries
                    // again.
                    systemService.getDeviceList(uuid)
                            .subscribeOn(Schedulers.io())
                            .subscribe(baseDataResponse -> {
                                handleResp(baseDataResponse, uuid, callback);
                            }, throwable -> {
                                throwable.printStackTrace();
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };


        // A cancelled timer cannot be reused, so a fresh one is created on failure.
        try {
            // The first run is immediate (delay 0), then it repeats every 3000 ms.
            timer.schedule(timerTask, 0, 3000);
        } catch (Exception e) {
            e.printStackTrace();
            timer = new Timer(true);
            timer.schedule(timerTask, 0, 3000);
        }
    }

    private void handleResp(Response<BaseResponse<DeviceListData>> r, String uuid, Callback callback) {
        // Failed responses, null or empty lists, and lists without an exact uuid match are ignored
        // without any callback.
        if (r.isSuccessful()) {
            DeviceListData dldata = r.body().getData();
            List<DeviceListData.DeviceBean> devices = dldata.getList();

            if (devices != null && devices.size() > 0) {
                for (DeviceListData.DeviceBean d : devices) {
                    if (d.getUuid().equals(uuid)) {
                        callback.onBindSuccess();
                        return;
                    }
                }
            }
        }
    }

    public void stop() {
        timer.cancel();
    }

    public interface Callback {
        void onBindSuccess();
    }
}
