/*
 * Fills the injectable fields of a ShareDeviceFragment: the event bus through the base fragment's
 * injector, and the ShareDevicePresenter directly. The fragment reads these fields only after
 * injection, so this has to run before its initView.
 */
package com.zenlevik.meow.setting.system.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.system.presenter.ShareDevicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareDeviceFragment_MembersInjector implements MembersInjector<ShareDeviceFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<ShareDevicePresenter> shareDevicePresenterProvider;

  public ShareDeviceFragment_MembersInjector(Provider<RxEventBus> eventBusProvider,
      Provider<ShareDevicePresenter> shareDevicePresenterProvider) {
    // These asserts run only when assertions are enabled. If they are off, a null provider is
    // stored and throws at the first injection.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert shareDevicePresenterProvider != null;
    this.shareDevicePresenterProvider = shareDevicePresenterProvider;
  }

  public static MembersInjector<ShareDeviceFragment> create(Provider<RxEventBus> eventBusProvider,
      Provider<ShareDevicePresenter> shareDevicePresenterProvider) {
    return new ShareDeviceFragment_MembersInjector(eventBusProvider, shareDevicePresenterProvider);
  }

  @Override
  public void injectMembers(ShareDeviceFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.shareDevicePresenter = shareDevicePresenterProvider.get();
  }

  /**
   * Sets only the presenter field and skips the event bus. Unlike injectMembers, it does no null
   * check on the fragment.
   */
  public static void injectShareDevicePresenter(ShareDeviceFragment instance,
      Provider<ShareDevicePresenter> shareDevicePresenterProvider) {
    instance.shareDevicePresenter = shareDevicePresenterProvider.get();
  }
}
