/*
 * Dagger factory that builds a ProfilePresenter on each get call. It takes a Context,
 * PreferenceFactory, SystemService, UpdateHelper and RxEventBus from its providers and passes them
 * to the constructor in that order. It then hands the new presenter to the members injector, so
 * field and method injection run only after construction. The static create method builds the
 * factory from the same six arguments.
 */
package com.zenlevik.meow.profile.presenter;

import android.content.Context;

import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.common.utils.UpdateHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  // Used inside get after the constructor; without it, injected fields of the presenter would stay
  // unset.
  private final MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  private final Provider<SystemService> systemServiceProvider;

  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<RxEventBus> eventBusProvider;

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<SystemService> systemServiceProvider,
      Provider<UpdateHelper> updateHelperProvider,
      Provider<RxEventBus> eventBusProvider) {
    // These asserts reject a null provider only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails later, when get calls it.
    assert profilePresenterMembersInjector != null;
    this.profilePresenterMembersInjector = profilePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
    assert systemServiceProvider != null;
    this.systemServiceProvider = systemServiceProvider;
    assert updateHelperProvider != null;
    this.updateHelperProvider = updateHelperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Each provider's get is called once per call here, so every call builds a new presenter;
    // whether its dependencies are shared depends on how each provider is scoped. injectMembers
    // returns the presenter it was given, now injected.
    return MembersInjectors.injectMembers(
        profilePresenterMembersInjector,
        new ProfilePresenter(
            contextProvider.get(),
            preferenceFactoryProvider.get(),
            systemServiceProvider.get(),
            updateHelperProvider.get(),
            eventBusProvider.get()));
  }

  // Has the same parameters as the constructor.
  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<SystemService> systemServiceProvider,
      Provider<UpdateHelper> updateHelperProvider,
      Provider<RxEventBus> eventBusProvider) {
    return new ProfilePresenter_Factory(
        profilePresenterMembersInjector,
        contextProvider,
        preferenceFactoryProvider,
        systemServiceProvider,
        updateHelperProvider,
        eventBusProvider);
  }
}
