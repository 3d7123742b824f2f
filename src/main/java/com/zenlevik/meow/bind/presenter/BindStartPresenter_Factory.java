/*
 * Dagger factory that makes a new BindStartPresenter on every get(). It fetches a LogoutHelper and
 * an RxEventBus from their providers, passes them to the constructor, and then runs the members
 * injector on the result.
 */
package com.zenlevik.meow.bind.presenter;

import com.zenlevik.meow.common.LogoutHelper;
import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindStartPresenter_Factory implements Factory<BindStartPresenter> {
  private final MembersInjector<BindStartPresenter> bindStartPresenterMembersInjector;
  private final Provider<LogoutHelper> logoutHelperProvider;
  private final Provider<RxEventBus> eventBusProvider;

  public BindStartPresenter_Factory(
      MembersInjector<BindStartPresenter> bindStartPresenterMembersInjector,
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<RxEventBus> eventBusProvider) {
    // These asserts reject null providers only when assertions are enabled.
    assert bindStartPresenterMembersInjector != null;
    this.bindStartPresenterMembersInjector = bindStartPresenterMembersInjector;
    assert logoutHelperProvider != null;
    this.logoutHelperProvider = logoutHelperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BindStartPresenter get() {
    // The constructor registers the presenter as the LogoutHelper's listener, so each get() sets
    // the listener on whichever helper the provider returns.
    return MembersInjectors.injectMembers(
        bindStartPresenterMembersInjector,
        new BindStartPresenter(logoutHelperProvider.get(), eventBusProvider.get()));
  }

  /**
   * Static create() builds the factory from the same three arguments as the constructor.
   */
  public static Factory<BindStartPresenter> create(
      MembersInjector<BindStartPresenter> bindStartPresenterMembersInjector,
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<RxEventBus> eventBusProvider) {
    return new BindStartPresenter_Factory(
        bindStartPresenterMembersInjector, logoutHelperProvider, eventBusProvider);
  }
}
