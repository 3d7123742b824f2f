package com.zenlevik.api.push;

import com.google.gson.Gson;

/**
 * Body of PushService.sendPush: the message to deliver to the operating device.
 */
public class CommonPushReq {
    private PushMessage extras;

    public CommonPushReq(PushMessage extras) {
        this.extras = extras;
    }

    public static CommonPushReq get(String json) {
        return new Gson().fromJson(json, CommonPushReq.class);
    }

    public PushMessage getExtras() {
        return extras;
    }
}
