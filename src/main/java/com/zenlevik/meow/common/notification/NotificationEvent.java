/*
 * Value object pairing a notification type with an operation code; it has no setters, so both stay
 * as constructed.
 */
package com.zenlevik.meow.common.notification;

public class NotificationEvent {

  private int type;
  private int operation;

  public NotificationEvent(int type, int operation) {
    this.type = type;
    this.operation = operation;
  }

  public int getType() {
    return type;
  }

  public int getOperation() {
    return operation;
  }
}
