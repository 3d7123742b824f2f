package com.zenlevik.api.push;

import com.google.gson.Gson;

/**
 * One push order: the order code, the package it is for and an extra text (often JSON).
 */
public class PushMessage {
    private int order;
    private String packageName;
    private String addition;

    public PushMessage(int order, String packageName, String addition) {
        this.order = order;
        this.packageName = packageName;
        this.addition = addition;
    }

    /**
     * Parses the JSON form; throws on malformed JSON, and gives null for an empty text.
     */
    public static PushMessage get(String json) {
        return new Gson().fromJson(json, PushMessage.class);
    }

    public int getOrder() {
        return order;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAddition() {
        return addition;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
