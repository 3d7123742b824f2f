/*
 * Fills the injected fields of a ClockTaskFragment from two providers. injectMembers first
 * delegates the event bus field to the base fragment's injector and then sets the presenter. The
 * static injectClockBroadcastPresenter sets only the presenter, so callers can inject that single
 * field on its own.
 */
package com.zenlevik.meow.setting.clock.alarm.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.clock.alarm.presenter.ClockBroadcastPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/***
 * AUTO GEN BY DAGGER DON'T EDIT MANUALLY
 */
public final class ClockTaskFragment_MembersInjector implements MembersInjector<ClockTaskFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<ClockBroadcastPresenter> clockBroadcastPresenterProvider;

  public ClockTaskFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<ClockBroadcastPresenter> clockBroadcastPresenterProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert clockBroadcastPresenterProvider != null;
    this.clockBroadcastPresenterProvider = clockBroadcastPresenterProvider;
  }

  public static MembersInjector<ClockTaskFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<ClockBroadcastPresenter> clockBroadcastPresenterProvider) {
    return new ClockTaskFragment_MembersInjector(eventBusProvider, clockBroadcastPresenterProvider);
  }

  @Override
  public void injectMembers(ClockTaskFragment instance) {
    // Fails fast on a null fragment instead of letting a field write throw a less specific
    // NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // Takes a fresh get() on every injection, so the provider's own scoping decides whether
    // fragments share one presenter.
    instance.clockBroadcastPresenter = clockBroadcastPresenterProvider.get();
  }

  public static void injectClockBroadcastPresenter(
      ClockTaskFragment instance,
      Provider<ClockBroadcastPresenter> clockBroadcastPresenterProvider) {
    instance.clockBroadcastPresenter = clockBroadcastPresenterProvider.get();
  }
}
