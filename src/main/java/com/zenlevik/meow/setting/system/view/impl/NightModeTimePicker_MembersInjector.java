/*
 * Fills the presenter and eventBus fields of a NightModeTimePicker, with each injectMembers call
 * asking every provider once. Unlike the fragment's injector, it calls no base-class injector, so
 * only these two fields are set here.
 */
package com.zenlevik.meow.setting.system.view.impl;

import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.system.presenter.NightModePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NightModeTimePicker_MembersInjector implements MembersInjector<NightModeTimePicker> {
  private final Provider<NightModePresenter> presenterProvider;

  private final Provider<RxEventBus> eventBusProvider;

  public NightModeTimePicker_MembersInjector(
      Provider<NightModePresenter> presenterProvider, Provider<RxEventBus> eventBusProvider) {
    // Null providers are caught here only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<NightModeTimePicker> create(
      Provider<NightModePresenter> presenterProvider, Provider<RxEventBus> eventBusProvider) {
    return new NightModeTimePicker_MembersInjector(presenterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(NightModeTimePicker instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Single-field helpers that skip the null-target check done by injectMembers.
   */
  public static void injectPresenter(
      NightModeTimePicker instance, Provider<NightModePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectEventBus(
      NightModeTimePicker instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
