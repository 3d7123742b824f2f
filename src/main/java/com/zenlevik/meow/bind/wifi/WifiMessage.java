package com.zenlevik.meow.bind.wifi;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * A message on the device hotspot socket, as JSON: the phone sends command 2000 with the bind
 * info, the device answers with a response of command 1000 whose data is its uuid.
 */
public class WifiMessage {

  private boolean isResponse;
  private int command;
  private String data;

  public WifiMessage(boolean isResponse, int command, String data) {
    this.isResponse = isResponse;
    this.command = command;
    this.data = data;
  }

  /**
   * Returns null when the text is not such a message.
   */
  public static WifiMessage get(String json) {
    try {
      return new Gson().fromJson(json, WifiMessage.class);
    } catch (JsonParseException e) {
      return null;
    }
  }

  public boolean isResponse() {
    return isResponse;
  }

  public int getCommand() {
    return command;
  }

  public String getData() {
    return data;
  }

  @Override
  public String toString() {
    return new Gson().toJson(this);
  }
}
