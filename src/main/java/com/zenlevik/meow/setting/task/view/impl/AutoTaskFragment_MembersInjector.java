/*
 * Injects an AutoTaskFragment's dependencies: first the base fragment's eventBus through
 * BaseFragment_MembersInjector, then its own autoTaskPresenter and defConfig fields. The three
 * Providers are stored at construction and queried on every injectMembers call. The static
 * injectAutoTaskPresenter and injectDefConfig each set a single field and skip the null check.
 */
package com.zenlevik.meow.setting.task.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.task.DefConfig;
import com.zenlevik.meow.setting.task.presenter.AutoTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoTaskFragment_MembersInjector implements MembersInjector<AutoTaskFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<AutoTaskPresenter> autoTaskPresenterProvider;

  private final Provider<DefConfig> defConfigProvider;

  public AutoTaskFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<AutoTaskPresenter> autoTaskPresenterProvider,
      Provider<DefConfig> defConfigProvider) {
    // Assertions run only when enabled; otherwise a null Provider is kept and fails later, when
    // get is called.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert autoTaskPresenterProvider != null;
    this.autoTaskPresenterProvider = autoTaskPresenterProvider;
    assert defConfigProvider != null;
    this.defConfigProvider = defConfigProvider;
  }

  public static MembersInjector<AutoTaskFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<AutoTaskPresenter> autoTaskPresenterProvider,
      Provider<DefConfig> defConfigProvider) {
    return new AutoTaskFragment_MembersInjector(
        eventBusProvider, autoTaskPresenterProvider, defConfigProvider);
  }

  @Override
  public void injectMembers(AutoTaskFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set through the superclass injector's static helper, before the
    // fields declared on AutoTaskFragment.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // Each field draws from its own Provider, so the fragment gets whatever instance each one
    // returns.
    instance.autoTaskPresenter = autoTaskPresenterProvider.get();
    instance.defConfig = defConfigProvider.get();
  }

  public static void injectAutoTaskPresenter(
      AutoTaskFragment instance, Provider<AutoTaskPresenter> autoTaskPresenterProvider) {
    instance.autoTaskPresenter = autoTaskPresenterProvider.get();
  }

  public static void injectDefConfig(
      AutoTaskFragment instance, Provider<DefConfig> defConfigProvider) {
    instance.defConfig = defConfigProvider.get();
  }
}
