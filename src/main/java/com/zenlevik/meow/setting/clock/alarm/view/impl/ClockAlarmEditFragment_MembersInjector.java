/*
 * Fills the injected fields of ClockAlarmEditFragment from two providers. injectMembers first
 * hands the RxEventBus provider to BaseFragment_MembersInjector for the base class's event bus,
 * then sets editAlarmPresenter and rxEventBus from separate get() calls. Whether those calls share
 * an instance therefore depends on how the providers are scoped. The static inject methods each
 * set a single field for callers that inject fields one at a time.
 */
package com.zenlevik.meow.setting.clock.alarm.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.clock.alarm.presenter.EditAlarmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClockAlarmEditFragment_MembersInjector
    implements MembersInjector<ClockAlarmEditFragment> {
  /**
   * This one RxEventBus provider serves both the base class's event bus and this class's
   * rxEventBus field.
   */
  private final Provider<RxEventBus> eventBusAndRxEventBusProvider;

  private final Provider<EditAlarmPresenter> editAlarmPresenterProvider;

  public ClockAlarmEditFragment_MembersInjector(
      Provider<RxEventBus> eventBusAndRxEventBusProvider,
      Provider<EditAlarmPresenter> editAlarmPresenterProvider) {
    // The asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert eventBusAndRxEventBusProvider != null;
    this.eventBusAndRxEventBusProvider = eventBusAndRxEventBusProvider;
    assert editAlarmPresenterProvider != null;
    this.editAlarmPresenterProvider = editAlarmPresenterProvider;
  }

  public static MembersInjector<ClockAlarmEditFragment> create(
      Provider<RxEventBus> eventBusAndRxEventBusProvider,
      Provider<EditAlarmPresenter> editAlarmPresenterProvider) {
    return new ClockAlarmEditFragment_MembersInjector(
        eventBusAndRxEventBusProvider, editAlarmPresenterProvider);
  }

  @Override
  public void injectMembers(ClockAlarmEditFragment instance) {
    // A null instance is rejected with an explicit message before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusAndRxEventBusProvider);
    instance.editAlarmPresenter = editAlarmPresenterProvider.get();
    instance.rxEventBus = eventBusAndRxEventBusProvider.get();
  }

  public static void injectEditAlarmPresenter(
      ClockAlarmEditFragment instance, Provider<EditAlarmPresenter> editAlarmPresenterProvider) {
    instance.editAlarmPresenter = editAlarmPresenterProvider.get();
  }

  public static void injectRxEventBus(
      ClockAlarmEditFragment instance, Provider<RxEventBus> rxEventBusProvider) {
    instance.rxEventBus = rxEventBusProvider.get();
  }
}
