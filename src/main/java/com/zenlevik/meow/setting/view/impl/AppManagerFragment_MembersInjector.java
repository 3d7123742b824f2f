/*
 * Dagger members injector for AppManagerFragment. It holds providers for the event bus and the
 * presenter. injectMembers rejects a null instance, lets BaseFragment's injector set the event
 * bus, then assigns a presenter from the provider. The static injectAppManagerPresenter sets only
 * the presenter field.
 */
package com.zenlevik.meow.setting.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.presenter.AppManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppManagerFragment_MembersInjector implements MembersInjector<AppManagerFragment> {
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<AppManagerPresenter> appManagerPresenterProvider;

  public AppManagerFragment_MembersInjector(Provider<RxEventBus> eventBusProvider, Provider<AppManagerPresenter> appManagerPresenterProvider) {  
    // These asserts only check anything when JVM assertions are enabled. Otherwise a null provider
    // is stored and fails later at its first get.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
    assert appManagerPresenterProvider != null;
    this.appManagerPresenterProvider = appManagerPresenterProvider;
  }

  public static MembersInjector<AppManagerFragment> create(Provider<RxEventBus> eventBusProvider, Provider<AppManagerPresenter> appManagerPresenterProvider) {
    return new AppManagerFragment_MembersInjector(eventBusProvider, appManagerPresenterProvider);
  }

  @Override
  public void injectMembers(AppManagerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited event-bus field is filled first, through the base class's injector, then this
    // class's own field.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // A new get is made on every injection; whether it returns a shared presenter depends on the
    // provider's scope.
    instance.appManagerPresenter = appManagerPresenterProvider.get();
  }

  public static void injectAppManagerPresenter(AppManagerFragment instance, Provider<AppManagerPresenter> appManagerPresenterProvider) {
    instance.appManagerPresenter = appManagerPresenterProvider.get();
  }
}
