/*
 * Dagger members injector for WebViewFragment that only fills in the event bus field inherited
 * from the base fragment.
 */
package com.zenlevik.meow.common.web;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  public WebViewFragment_MembersInjector(Provider<RxEventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<WebViewFragment> create(Provider<RxEventBus> eventBusProvider) {
    return new WebViewFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the work to BaseFragment_MembersInjector, so WebViewFragment gets no injected fields
    // of its own here; only the base RxEventBus field is set.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
  }
}
