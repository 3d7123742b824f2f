/*
 * Dagger MembersInjector that fills an AutoDisplayFragment's injected fields: the event bus
 * declared on BaseFragment and the presenter. Both providers are kept, and each injectMembers call
 * asks them for values again, so whether fragments share a presenter depends on that binding's
 * scope.
 */
package com.zenlevik.meow.setting.system.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.system.presenter.AutoDisplayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoDisplayFragment_MembersInjector implements MembersInjector<AutoDisplayFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<AutoDisplayPresenter> presenterProvider;

  public AutoDisplayFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider, Provider<AutoDisplayPresenter> presenterProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AutoDisplayFragment> create(
      Provider<RxEventBus> eventBusProvider, Provider<AutoDisplayPresenter> presenterProvider) {
    return new AutoDisplayFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AutoDisplayFragment instance) {
    // A null target fails with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, then the subclass's presenter.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, with no null check on the fragment.
   */
  public static void injectPresenter(
      AutoDisplayFragment instance, Provider<AutoDisplayPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
