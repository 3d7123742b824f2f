/*
 * Fills the injected fields of a SystemLightFragment: first the event bus inherited from
 * BaseFragment, then the presenter. Each value is taken from its Provider on every injectMembers
 * call.
 */
package com.zenlevik.meow.setting.system.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.system.presenter.ItemSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemLightFragment_MembersInjector
    implements MembersInjector<SystemLightFragment> {
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<ItemSettingPresenter> presenterProvider;

  public SystemLightFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider, Provider<ItemSettingPresenter> presenterProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null provider fails later,
    // when get is called on it.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SystemLightFragment> create(
      Provider<RxEventBus> eventBusProvider, Provider<ItemSettingPresenter> presenterProvider) {
    return new SystemLightFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SystemLightFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled before the fragment's own presenter.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the event bus as it is.
   */
  public static void injectPresenter(
      SystemLightFragment instance, Provider<ItemSettingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
