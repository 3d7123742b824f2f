/*
 * Fills the injectable fields of a ShareUserInfoFragment from three providers. The event bus goes
 * through the base fragment's injector, then the PreferenceFactory and the presenter are assigned
 * directly, in that order. initView reads both direct fields, so injection must be complete before
 * the view is built. Each call asks every provider again, so whether fragments share instances
 * depends on how the providers are scoped. The static helpers set a single field each, for callers
 * that need just one.
 */
package com.zenlevik.meow.setting.system.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.setting.system.presenter.ShareUserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareUserInfoFragment_MembersInjector implements MembersInjector<ShareUserInfoFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  private final Provider<ShareUserInfoPresenter> shareUserInfoPresenterProvider;

  public ShareUserInfoFragment_MembersInjector(Provider<RxEventBus> eventBusProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<ShareUserInfoPresenter> shareUserInfoPresenterProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider is stored and
    // fails at the first injection.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
    assert shareUserInfoPresenterProvider != null;
    this.shareUserInfoPresenterProvider = shareUserInfoPresenterProvider;
  }

  public static MembersInjector<ShareUserInfoFragment> create(Provider<RxEventBus> eventBusProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<ShareUserInfoPresenter> shareUserInfoPresenterProvider) {
    return new ShareUserInfoFragment_MembersInjector(
        eventBusProvider, preferenceFactoryProvider, shareUserInfoPresenterProvider);
  }

  @Override
  public void injectMembers(ShareUserInfoFragment instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field first, then the fields declared on the subclass.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.preferenceFactory = preferenceFactoryProvider.get();
    instance.shareUserInfoPresenter = shareUserInfoPresenterProvider.get();
  }

  /**
   * Sets only the preference factory field, with no null check on the fragment.
   */
  public static void injectPreferenceFactory(ShareUserInfoFragment instance,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }

  /**
   * Sets only the presenter field, also without checking the fragment for null.
   */
  public static void injectShareUserInfoPresenter(ShareUserInfoFragment instance,
      Provider<ShareUserInfoPresenter> shareUserInfoPresenterProvider) {
    instance.shareUserInfoPresenter = shareUserInfoPresenterProvider.get();
  }
}
