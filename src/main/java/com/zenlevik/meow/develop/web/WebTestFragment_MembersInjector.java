/*
 * Dagger members injector for WebTestFragment. The fragment has no injected fields of its own, so
 * injection only sets the event bus inherited from BaseFragment. The bus comes from the provider
 * passed at construction and is handed to the base class's static injector.
 */
package com.zenlevik.meow.develop.web;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebTestFragment_MembersInjector
    implements MembersInjector<WebTestFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  public WebTestFragment_MembersInjector(Provider<RxEventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<WebTestFragment> create(
      Provider<RxEventBus> eventBusProvider) {
    return new WebTestFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(WebTestFragment instance) {
    // The explicit null check fails with a clear message before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
  }
}
