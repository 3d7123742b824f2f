/*
 * Builds SharePhoneInputPresenter instances for Dagger. It takes a Context and a BindService from
 * their providers, passes them to the constructor, and then runs the members injector on the new
 * object. Each get call produces a new presenter and asks both providers again.
 */
package com.zenlevik.meow.setting.system.presenter;

import android.content.Context;

import com.zenlevik.api.bind.BindService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SharePhoneInputPresenter_Factory implements Factory<SharePhoneInputPresenter> {
  private final MembersInjector<SharePhoneInputPresenter> sharePhoneInputPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<BindService> bindServiceProvider;

  public SharePhoneInputPresenter_Factory(
      MembersInjector<SharePhoneInputPresenter> sharePhoneInputPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<BindService> bindServiceProvider) {
    // These asserts run only when Java assertions are enabled, and they are the only null checks
    // on the providers here.
    assert sharePhoneInputPresenterMembersInjector != null;
    this.sharePhoneInputPresenterMembersInjector = sharePhoneInputPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert bindServiceProvider != null;
    this.bindServiceProvider = bindServiceProvider;
  }

  @Override
  public SharePhoneInputPresenter get() {
    // The providers are asked in the constructor's parameter order, context first, then service.
    return MembersInjectors.injectMembers(
        sharePhoneInputPresenterMembersInjector,
        new SharePhoneInputPresenter(contextProvider.get(), bindServiceProvider.get()));
  }

  /**
   * Static shorthand that forwards the three arguments unchanged to the constructor.
   */
  public static Factory<SharePhoneInputPresenter> create(
      MembersInjector<SharePhoneInputPresenter> sharePhoneInputPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<BindService> bindServiceProvider) {
    return new SharePhoneInputPresenter_Factory(
        sharePhoneInputPresenterMembersInjector, contextProvider, bindServiceProvider);
  }
}
