/*
 * Fills a SystemSettingFragment's injected fields: first the event bus from BaseFragment, then the
 * presenter. Each value comes from its Provider whenever injectMembers runs.
 */
package com.zenlevik.meow.setting.system.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.system.presenter.SystemSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemSettingFragment_MembersInjector
    implements MembersInjector<SystemSettingFragment> {
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<SystemSettingPresenter> presenterProvider;

  public SystemSettingFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<SystemSettingPresenter> presenterProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider fails later, when
    // get is called.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SystemSettingFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<SystemSettingPresenter> presenterProvider) {
    return new SystemSettingFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SystemSettingFragment instance) {
    // Rejects a null fragment before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets just the presenter from the provider, without touching the event bus.
   */
  public static void injectPresenter(
      SystemSettingFragment instance, Provider<SystemSettingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
