/*
 * Builds WXPresenter instances. get pulls one value from each of the five dependency providers,
 * passes them to the constructor, then runs the members injector on the new object and returns it.
 * Every call to get therefore constructs a new presenter with freshly provided dependencies, and
 * the static create method is a shorthand for the constructor.
 */
package com.zenlevik.meow.wxapi;

import android.content.Context;

import com.zenlevik.api.account.AccountService;
import com.zenlevik.meow.common.InitialManager;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WXPresenter_Factory implements Factory<WXPresenter> {
  private final MembersInjector<WXPresenter> wXPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<AccountService> accountServiceProvider;
  private final Provider<InitialManager> initialManagerProvider;
  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public WXPresenter_Factory(
      MembersInjector<WXPresenter> wXPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<InitialManager> initialManagerProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // These asserts check only when Java assertions are enabled; with assertions off, a null
    // provider is stored and fails later, inside get.
    assert wXPresenterMembersInjector != null;
    this.wXPresenterMembersInjector = wXPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert initialManagerProvider != null;
    this.initialManagerProvider = initialManagerProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  @Override
  public WXPresenter get() {
    // The constructor runs first with all its dependencies, so any injection the members injector
    // applies afterward can already rely on them.
    return MembersInjectors.injectMembers(
        wXPresenterMembersInjector,
        new WXPresenter(
            contextProvider.get(),
            eventBusProvider.get(),
            accountServiceProvider.get(),
            initialManagerProvider.get(),
            preferenceFactoryProvider.get()));
  }

  public static Factory<WXPresenter> create(
      MembersInjector<WXPresenter> wXPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<InitialManager> initialManagerProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new WXPresenter_Factory(
        wXPresenterMembersInjector,
        contextProvider,
        eventBusProvider,
        accountServiceProvider,
        initialManagerProvider,
        preferenceFactoryProvider);
  }
}
