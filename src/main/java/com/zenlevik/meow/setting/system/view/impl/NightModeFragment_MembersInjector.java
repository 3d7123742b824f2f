/*
 * Fills the injected fields of a NightModeFragment from two providers, one for the event bus and
 * one for the night-mode presenter. injectMembers first hands the bus provider to the base class's
 * injector and then sets this class's presenter and eventBus fields, so the bus provider is asked
 * for a value twice.
 */
package com.zenlevik.meow.setting.system.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.system.presenter.NightModePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NightModeFragment_MembersInjector implements MembersInjector<NightModeFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<NightModePresenter> presenterProvider;

  public NightModeFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider, Provider<NightModePresenter> presenterProvider) {
    // These assertions run only when Java assertions are enabled; otherwise a null provider fails
    // later, at injection.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NightModeFragment> create(
      Provider<RxEventBus> eventBusProvider, Provider<NightModePresenter> presenterProvider) {
    return new NightModeFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NightModeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Static helpers set a single field from its provider, without the null-target check that
   * injectMembers performs.
   */
  public static void injectPresenter(
      NightModeFragment instance, Provider<NightModePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectEventBus(NightModeFragment instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
