/*
 * Fills the two injected fields of the entry activity from providers. injectMembers sets both at
 * once and throws on a null target, while the static helpers set one field each. Each provider
 * call may yield a new or a shared instance, depending on how that binding is scoped.
 */
package com.zenlevik.meow.wxapi;

import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final Provider<WXPresenter> wxPresenterProvider;
  private final Provider<RxEventBus> eventBusProvider;

  public WXEntryActivity_MembersInjector(
      Provider<WXPresenter> wxPresenterProvider, Provider<RxEventBus> eventBusProvider) {
    assert wxPresenterProvider != null;
    this.wxPresenterProvider = wxPresenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<WXEntryActivity> create(
      Provider<WXPresenter> wxPresenterProvider, Provider<RxEventBus> eventBusProvider) {
    return new WXEntryActivity_MembersInjector(wxPresenterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private, so this class in the same package can assign them directly.
    instance.wxPresenter = wxPresenterProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectWxPresenter(
      WXEntryActivity instance, Provider<WXPresenter> wxPresenterProvider) {
    instance.wxPresenter = wxPresenterProvider.get();
  }

  public static void injectEventBus(
      WXEntryActivity instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
