/*
 * Fills the injectable fields of a ScreenSaverFragment from two providers. The event bus is set
 * through the base fragment's injector, and the NightModePresenter is written straight into the
 * fragment's presenter field. Each injection calls get() again, so whether fragments share one
 * presenter depends on the provider's scope.
 */
package com.zenlevik.meow.setting.system.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.system.presenter.NightModePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenSaverFragment_MembersInjector implements MembersInjector<ScreenSaverFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<NightModePresenter> presenterProvider;

  public ScreenSaverFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider, Provider<NightModePresenter> presenterProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is kept
    // and fails with a NullPointerException on the first injection.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScreenSaverFragment> create(
      Provider<RxEventBus> eventBusProvider, Provider<NightModePresenter> presenterProvider) {
    return new ScreenSaverFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ScreenSaverFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled before the subclass field.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ScreenSaverFragment instance, Provider<NightModePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
