/*
 * Turns show and dismiss requests for a notification type into NotificationEvent objects posted on
 * the injected RxEventBus. It touches no views itself, leaving display to whatever consumes the
 * bus.
 */
package com.zenlevik.meow.common.notification;

import com.zenlevik.meow.common.bus.RxEventBus;

import javax.inject.Inject;

public class NotificationManager {

  private RxEventBus eventBus;

  @Inject
  public NotificationManager(RxEventBus eventBus) {
    this.eventBus = eventBus;
  }

  public void showNotification(int type) {
    eventBus.post(new NotificationEvent(type, NotificationConstant.OPERATE.SHOW));
  }

  public void dismissNotification(int type) {
    eventBus.post(new NotificationEvent(type, NotificationConstant.OPERATE.DISMISS));
  }

}
