/*
 * Holds notification type and operation int codes in nested interfaces; the class itself cannot be
 * instantiated.
 */
package com.zenlevik.meow.common.notification;

public final class NotificationConstant {

  /**
   * NotificationView compares types by size, so a higher value takes precedence over a lower one.
   */
  public interface TYPE {
    int TYPE_DEVICE_NOT_CONNECT = 9;
  }

  public interface OPERATE {
    int SHOW = 0;
    int DISMISS = 1;
  }

  private NotificationConstant() {

  }
}
