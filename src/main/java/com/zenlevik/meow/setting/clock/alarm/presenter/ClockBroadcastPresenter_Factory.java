/*
 * Supplies ClockBroadcastPresenter for dependency injection by calling its empty constructor and
 * then running the members injector.
 */
package com.zenlevik.meow.setting.clock.alarm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ClockBroadcastPresenter_Factory implements Factory<ClockBroadcastPresenter> {
  private final MembersInjector<ClockBroadcastPresenter> clockBroadcastPresenterMembersInjector;

  public ClockBroadcastPresenter_Factory(
      MembersInjector<ClockBroadcastPresenter> clockBroadcastPresenterMembersInjector) {
    assert clockBroadcastPresenterMembersInjector != null;
    this.clockBroadcastPresenterMembersInjector = clockBroadcastPresenterMembersInjector;
  }

  @Override
  public ClockBroadcastPresenter get() {
    // The members injector is what fills the presenter's injected fields; without it the task
    // service, context, app repository and preference factory would stay null, since the
    // constructor sets none.
    return MembersInjectors.injectMembers(
        clockBroadcastPresenterMembersInjector, new ClockBroadcastPresenter());
  }

  public static Factory<ClockBroadcastPresenter> create(
      MembersInjector<ClockBroadcastPresenter> clockBroadcastPresenterMembersInjector) {
    return new ClockBroadcastPresenter_Factory(clockBroadcastPresenterMembersInjector);
  }
}
