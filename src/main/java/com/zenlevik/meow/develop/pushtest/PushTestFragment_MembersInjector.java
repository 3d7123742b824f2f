/*
 * Injects a PushTestFragment's fields: the event bus field from BaseFragment through that class's
 * own injector helper, then the presenter from its provider. Each call pulls a value from each
 * provider, so whether instances are shared depends on how the providers were built.
 */
package com.zenlevik.meow.develop.pushtest;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushTestFragment_MembersInjector implements MembersInjector<PushTestFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<PushTestPresenter> pushTestPresenterProvider;

  public PushTestFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<PushTestPresenter> pushTestPresenterProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert pushTestPresenterProvider != null;
    this.pushTestPresenterProvider = pushTestPresenterProvider;
  }

  public static MembersInjector<PushTestFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<PushTestPresenter> pushTestPresenterProvider) {
    return new PushTestFragment_MembersInjector(eventBusProvider, pushTestPresenterProvider);
  }

  @Override
  public void injectMembers(PushTestFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands the base fragment's event bus field to BaseFragment_MembersInjector, so this class
    // only needs to pass the provider along.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.pushTestPresenter = pushTestPresenterProvider.get();
  }

  /**
   * This static helper sets only the presenter and skips both the event bus and the null check.
   */
  public static void injectPushTestPresenter(
      PushTestFragment instance, Provider<PushTestPresenter> pushTestPresenterProvider) {
    instance.pushTestPresenter = pushTestPresenterProvider.get();
  }
}
