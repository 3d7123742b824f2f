package com.zenlevik.meow.bind.bluetooth;

import com.google.gson.Gson;

/**
 * A message on the Bluetooth link, as JSON: cmd 0 carries the bind info to the device; the
 * device answers 1 (fail), 2 (bound) or 3 (joined the Wi-Fi, content = its uuid).
 */
public class BluetoothMessage {

    private int cmd;
    private String content;

    public BluetoothMessage(int cmd, String content) {
        this.cmd = cmd;
        this.content = content;
    }

    public int getCmd() {
        return cmd;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
