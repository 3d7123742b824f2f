/*
 * Builds ClockAlarmPresenter instances for dependency injection. Each get() pulls a ClockService,
 * AlarmRepository and RxEventBus from the providers, passes them to the constructor, and then runs
 * the members injector over the new object. Dependencies are resolved at each get() call, not when
 * the factory is built. The static create() only wraps the constructor.
 */
package com.zenlevik.meow.setting.clock.alarm.presenter;

import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.db.repository.AlarmRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClockAlarmPresenter_Factory implements Factory<ClockAlarmPresenter> {
  private final MembersInjector<ClockAlarmPresenter> clockAlarmPresenterMembersInjector;

  private final Provider<ClockService> clockServiceProvider;

  private final Provider<AlarmRepository> alarmRepositoryProvider;

  private final Provider<RxEventBus> eventBusProvider;

  public ClockAlarmPresenter_Factory(
      MembersInjector<ClockAlarmPresenter> clockAlarmPresenterMembersInjector,
      Provider<ClockService> clockServiceProvider,
      Provider<AlarmRepository> alarmRepositoryProvider,
      Provider<RxEventBus> eventBusProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise the argument is
    // stored as given.
    assert clockAlarmPresenterMembersInjector != null;
    this.clockAlarmPresenterMembersInjector = clockAlarmPresenterMembersInjector;
    assert clockServiceProvider != null;
    this.clockServiceProvider = clockServiceProvider;
    assert alarmRepositoryProvider != null;
    this.alarmRepositoryProvider = alarmRepositoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ClockAlarmPresenter get() {
    // Constructor injection happens first and member injection second, so any injected fields or
    // methods act on a fully constructed presenter.
    return MembersInjectors.injectMembers(
        clockAlarmPresenterMembersInjector,
        new ClockAlarmPresenter(
            clockServiceProvider.get(), alarmRepositoryProvider.get(), eventBusProvider.get()));
  }

  public static Factory<ClockAlarmPresenter> create(
      MembersInjector<ClockAlarmPresenter> clockAlarmPresenterMembersInjector,
      Provider<ClockService> clockServiceProvider,
      Provider<AlarmRepository> alarmRepositoryProvider,
      Provider<RxEventBus> eventBusProvider) {
    return new ClockAlarmPresenter_Factory(
        clockAlarmPresenterMembersInjector,
        clockServiceProvider,
        alarmRepositoryProvider,
        eventBusProvider);

  }
}
