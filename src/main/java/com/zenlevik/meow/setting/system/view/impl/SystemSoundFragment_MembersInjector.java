/*
 * Fills the injected fields of a SystemSoundFragment from two providers. The constructor and
 * create only store the providers. Each injectMembers call asks both providers again, setting the
 * base fragment's event bus through the base injector and then the presenter. injectPresenter sets
 * only the presenter, and it has no null check.
 */
package com.zenlevik.meow.setting.system.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.system.presenter.ItemSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemSoundFragment_MembersInjector
    implements MembersInjector<SystemSoundFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<ItemSettingPresenter> presenterProvider;

  public SystemSoundFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider, Provider<ItemSettingPresenter> presenterProvider) {
    // Java asserts run only when assertions are enabled, so without them a null provider is stored
    // and fails only when injection runs.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SystemSoundFragment> create(
      Provider<RxEventBus> eventBusProvider, Provider<ItemSettingPresenter> presenterProvider) {
    return new SystemSoundFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SystemSoundFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields of the base class are set first, then this class's own presenter.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SystemSoundFragment instance, Provider<ItemSettingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
