/*
 * Fills the injected fields of a TimingPauseFragment from two providers. injectMembers sets the
 * base fragment's event bus through the base injector, then sets the presenter and this class's
 * own eventBus field. The event bus provider is therefore asked twice per injection, and the
 * provider's scope decides whether both fields get the same bus. The static injectPresenter and
 * injectEventBus each set one field.
 */
package com.zenlevik.meow.setting.system.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.system.presenter.TimingPausePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimingPauseFragment_MembersInjector
    implements MembersInjector<TimingPauseFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<TimingPausePresenter> presenterProvider;

  public TimingPauseFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider, Provider<TimingPausePresenter> presenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // during injection.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TimingPauseFragment> create(
      Provider<RxEventBus> eventBusProvider, Provider<TimingPausePresenter> presenterProvider) {
    return new TimingPauseFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TimingPauseFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
    // A second get on the same provider; this fills the eventBus field that this class declares
    // itself, which initView and onBackPressedSupport use.
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectPresenter(
      TimingPauseFragment instance, Provider<TimingPausePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectEventBus(
      TimingPauseFragment instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
