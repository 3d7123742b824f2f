/*
 * A Dagger factory for EditAlarmPresenter. Each get() takes one ClockService and one
 * AlarmRepository from their providers and passes them to the constructor. It then runs the
 * supplied members injector over the new object and returns it. Every call builds a fresh
 * presenter; create is a static shortcut to the constructor.
 */
package com.zenlevik.meow.setting.clock.alarm.presenter;

import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.meow.db.repository.AlarmRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditAlarmPresenter_Factory implements Factory<EditAlarmPresenter> {
  private final MembersInjector<EditAlarmPresenter> editAlarmPresenterMembersInjector;

  private final Provider<ClockService> clockServiceProvider;

  private final Provider<AlarmRepository> alarmRepositoryProvider;

  public EditAlarmPresenter_Factory(MembersInjector<EditAlarmPresenter> editAlarmPresenterMembersInjector, Provider<ClockService> clockServiceProvider, Provider<AlarmRepository> alarmRepositoryProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // and fails on first use.
    assert editAlarmPresenterMembersInjector != null;
    this.editAlarmPresenterMembersInjector = editAlarmPresenterMembersInjector;
    assert clockServiceProvider != null;
    this.clockServiceProvider = clockServiceProvider;
    assert alarmRepositoryProvider != null;
    this.alarmRepositoryProvider = alarmRepositoryProvider;
  }

  @Override
  public EditAlarmPresenter get() {
    // Constructor injection comes first and field injection second, and
    // MembersInjectors.injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(editAlarmPresenterMembersInjector, new EditAlarmPresenter(clockServiceProvider.get(), alarmRepositoryProvider.get()));
  }

  public static Factory<EditAlarmPresenter> create(MembersInjector<EditAlarmPresenter> editAlarmPresenterMembersInjector, Provider<ClockService> clockServiceProvider, Provider<AlarmRepository> alarmRepositoryProvider) {
    return new EditAlarmPresenter_Factory(editAlarmPresenterMembersInjector, clockServiceProvider, alarmRepositoryProvider);
  }
}
