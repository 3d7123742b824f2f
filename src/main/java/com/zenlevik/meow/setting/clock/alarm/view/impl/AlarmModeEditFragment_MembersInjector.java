/*
 * Dagger members injector that fills the fragment's RxEventBus field from a provider.
 * injectMembers first runs the base fragment's injection with the same provider, then assigns this
 * class's own eventBus field; the static injectEventBus does only that assignment.
 */
package com.zenlevik.meow.setting.clock.alarm.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmModeEditFragment_MembersInjector
    implements MembersInjector<AlarmModeEditFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  public AlarmModeEditFragment_MembersInjector(Provider<RxEventBus> eventBusProvider) {
    // This check runs only when Java assertions are enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AlarmModeEditFragment> create(
      Provider<RxEventBus> eventBusProvider) {
    return new AlarmModeEditFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(AlarmModeEditFragment instance) {
    // A null target is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(
      AlarmModeEditFragment instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
