/*
 * Fills the injectable fields of a SharePhoneInputFragment from three providers. The event bus is
 * set through the base fragment's injector, and the presenter and the PreferenceFactory are
 * assigned directly, in that order. The fragment's initView reads both direct fields, so injection
 * must be finished before the view is set up. Each call asks every provider again, so any sharing
 * of instances comes from how the providers are scoped. The two static helpers set one field each,
 * for callers that need only part of the injection.
 */
package com.zenlevik.meow.setting.system.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.setting.system.presenter.SharePhoneInputPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharePhoneInputFragment_MembersInjector implements MembersInjector<SharePhoneInputFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<SharePhoneInputPresenter> sharePhoneInputPresenterProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public SharePhoneInputFragment_MembersInjector(Provider<RxEventBus> eventBusProvider,
      Provider<SharePhoneInputPresenter> sharePhoneInputPresenterProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // These asserts work only with assertions enabled. Otherwise a null provider is stored and
    // throws a NullPointerException at the first injectMembers call.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert sharePhoneInputPresenterProvider != null;
    this.sharePhoneInputPresenterProvider = sharePhoneInputPresenterProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  public static MembersInjector<SharePhoneInputFragment> create(Provider<RxEventBus> eventBusProvider,
      Provider<SharePhoneInputPresenter> sharePhoneInputPresenterProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new SharePhoneInputFragment_MembersInjector(
        eventBusProvider, sharePhoneInputPresenterProvider, preferenceFactoryProvider);
  }

  @Override
  public void injectMembers(SharePhoneInputFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field comes first, then the subclass fields.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.sharePhoneInputPresenter = sharePhoneInputPresenterProvider.get();
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }

  /**
   * Sets only the presenter field, without a null check on the fragment.
   */
  public static void injectSharePhoneInputPresenter(SharePhoneInputFragment instance,
      Provider<SharePhoneInputPresenter> sharePhoneInputPresenterProvider) {
    instance.sharePhoneInputPresenter = sharePhoneInputPresenterProvider.get();
  }

  /**
   * Sets only the preference factory field, again without checking the fragment for null.
   */
  public static void injectPreferenceFactory(SharePhoneInputFragment instance,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }
}
