/*
 * Builds ProfileDetailPresenter instances for Dagger from eight dependency providers plus a
 * members injector. get() asks each provider for a value in the constructor's parameter order,
 * constructs the presenter, and then applies member injection to it. Whether the presenter shares
 * its event bus, services or repository with other objects depends on how those providers are
 * scoped, not on this class.
 */
package com.zenlevik.meow.profile.presenter;

import android.content.Context;

import com.zenlevik.api.account.AccountService;
import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.meow.common.InitialManager;
import com.zenlevik.meow.common.LogoutHelper;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.db.repository.DeviceRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfileDetailPresenter_Factory implements Factory<ProfileDetailPresenter> {
  /**
   * Applied after construction; it sets any injected fields or methods on the new presenter.
   */
  private final MembersInjector<ProfileDetailPresenter> profileDetailPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<LogoutHelper> logoutHelperProvider;

  private final Provider<SystemService> systemServiceProvider;

  private final Provider<InitialManager> initialManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public ProfileDetailPresenter_Factory(
      MembersInjector<ProfileDetailPresenter> profileDetailPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<SystemService> systemServiceProvider,
      Provider<InitialManager> initialManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    // These asserts are checked only when assertions are enabled. Otherwise a null provider is
    // accepted here and fails later in get().
    assert profileDetailPresenterMembersInjector != null;
    this.profileDetailPresenterMembersInjector = profileDetailPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert logoutHelperProvider != null;
    this.logoutHelperProvider = logoutHelperProvider;
    assert systemServiceProvider != null;
    this.systemServiceProvider = systemServiceProvider;
    assert initialManagerProvider != null;
    this.initialManagerProvider = initialManagerProvider;
    assert deviceRepositoryProvider != null;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public ProfileDetailPresenter get() {
    // The argument order must match the ProfileDetailPresenter constructor exactly. Several
    // parameters are distinct types, but reordering the constructor requires updating this call.
    // The presenter's constructor already registers itself with LogoutHelper and InitialManager
    // before member injection runs.
    return MembersInjectors.injectMembers(
        profileDetailPresenterMembersInjector,
        new ProfileDetailPresenter(
            contextProvider.get(),
            eventBusProvider.get(),
            preferenceFactoryProvider.get(),
            accountServiceProvider.get(),
            logoutHelperProvider.get(),
            systemServiceProvider.get(),
            initialManagerProvider.get(),
            deviceRepositoryProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor; callers receive only the Factory interface.
   */
  public static Factory<ProfileDetailPresenter> create(
      MembersInjector<ProfileDetailPresenter> profileDetailPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<SystemService> systemServiceProvider,
      Provider<InitialManager> initialManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new ProfileDetailPresenter_Factory(
        profileDetailPresenterMembersInjector,
        contextProvider,
        eventBusProvider,
        preferenceFactoryProvider,
        accountServiceProvider,
        logoutHelperProvider,
        systemServiceProvider,
        initialManagerProvider,
        deviceRepositoryProvider);
  }
}
