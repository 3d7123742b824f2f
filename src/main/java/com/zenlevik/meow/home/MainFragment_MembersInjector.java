/*
 * Dagger members injector for MainFragment. injectMembers rejects a null fragment with
 * NullPointerException. It then fills the eventBus field inherited from BaseFragment by delegating
 * to BaseFragment_MembersInjector, and sets mainPresenter from its own provider. Both providers
 * are asserted non-null at construction. The static injectMainPresenter assigns only the
 * presenter.
 */
package com.zenlevik.meow.home;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  public MainFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider, Provider<MainPresenter> mainPresenterProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<RxEventBus> eventBusProvider, Provider<MainPresenter> mainPresenterProvider) {
    return new MainFragment_MembersInjector(eventBusProvider, mainPresenterProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass field is filled before the subclass's own field.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.mainPresenter = mainPresenterProvider.get();
  }

  public static void injectMainPresenter(
      MainFragment instance, Provider<MainPresenter> mainPresenterProvider) {
    instance.mainPresenter = mainPresenterProvider.get();
  }
}
