/*
 * Builds ShareUserInfoPresenter instances for Dagger. get asks the context, event bus and service
 * providers for values, passes them to the constructor in that order, and then runs the members
 * injector on the result. Each get call creates a new presenter, and create is a static shorthand
 * for the constructor.
 */
package com.zenlevik.meow.setting.system.presenter;

import android.content.Context;

import com.zenlevik.api.bind.BindService;
import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShareUserInfoPresenter_Factory implements Factory<ShareUserInfoPresenter> {
  /**
   * Used in get after construction. It receives the finished presenter, which
   * MembersInjectors.injectMembers then returns.
   */
  private final MembersInjector<ShareUserInfoPresenter> shareUserInfoPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<BindService> bindServiceProvider;

  public ShareUserInfoPresenter_Factory(
      MembersInjector<ShareUserInfoPresenter> shareUserInfoPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<BindService> bindServiceProvider) {
    // These null checks are Java assertions, so they take effect only when assertions are enabled.
    assert shareUserInfoPresenterMembersInjector != null;
    this.shareUserInfoPresenterMembersInjector = shareUserInfoPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert bindServiceProvider != null;
    this.bindServiceProvider = bindServiceProvider;
  }

  @Override
  public ShareUserInfoPresenter get() {
    // The provider order here matches the constructor parameters: context, event bus, service.
    // Each provider is asked once per get call.
    return MembersInjectors.injectMembers(
        shareUserInfoPresenterMembersInjector,
        new ShareUserInfoPresenter(
            contextProvider.get(), eventBusProvider.get(), bindServiceProvider.get()));
  }

  public static Factory<ShareUserInfoPresenter> create(
      MembersInjector<ShareUserInfoPresenter> shareUserInfoPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<BindService> bindServiceProvider) {
    return new ShareUserInfoPresenter_Factory(
        shareUserInfoPresenterMembersInjector, contextProvider, eventBusProvider, bindServiceProvider);
  }
}
