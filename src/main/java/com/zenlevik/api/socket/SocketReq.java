package com.zenlevik.api.socket;

import com.google.gson.Gson;
import com.zenlevik.api.push.PushMessage;

/**
 * A request sent to the device over the LAN socket, as one JSON line. type: 2 push, 3 app order,
 * 4 app visibility.
 */
public class SocketReq {
    private int type;
    private String accessToken;
    private PushMessage pushMessage;

    public SocketReq(int type, String accessToken, PushMessage pushMessage) {
        this.type = type;
        this.accessToken = accessToken;
        this.pushMessage = pushMessage;
    }

    public int getType() {
        return type;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public PushMessage getPushMessage() {
        return pushMessage;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
