/*
 * Dagger members injector that fills a ClockThemeFragment's injected fields from the providers
 * passed in. A component creates it through create() and calls injectMembers once per fragment.
 * Base-class fields are filled first, then the presenter.
 */
package com.zenlevik.meow.setting.clock.skin.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.clock.skin.presenter.ClockThemePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClockThemeFragment_MembersInjector implements MembersInjector<ClockThemeFragment> {
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<ClockThemePresenter> clockThemePresenterProvider;

  public ClockThemeFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<ClockThemePresenter> clockThemePresenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert clockThemePresenterProvider != null;
    this.clockThemePresenterProvider = clockThemePresenterProvider;
  }

  public static MembersInjector<ClockThemeFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<ClockThemePresenter> clockThemePresenterProvider) {
    return new ClockThemeFragment_MembersInjector(eventBusProvider, clockThemePresenterProvider);
  }

  @Override
  public void injectMembers(ClockThemeFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // Each injection calls get() once, so the provider's scope decides whether fragments share a
    // presenter.
    instance.clockThemePresenter = clockThemePresenterProvider.get();
  }

  /**
   * Sets only the presenter field, with no null check on the fragment and no base-class injection.
   */
  public static void injectClockThemePresenter(
      ClockThemeFragment instance,
      Provider<ClockThemePresenter> clockThemePresenterProvider) {
    instance.clockThemePresenter = clockThemePresenterProvider.get();
  }
}
