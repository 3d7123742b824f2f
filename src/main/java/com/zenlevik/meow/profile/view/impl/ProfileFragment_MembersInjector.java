/*
 * Injects a ProfileFragment's dependencies from three providers held since construction.
 * injectMembers rejects a null fragment, fills the inherited event bus through the base-fragment
 * injector, then writes the preference factory and presenter into the fragment's package-visible
 * fields, taking one value from each provider per call. The static helpers perform those same
 * single-field writes for callers that have providers but no injector.
 */
package com.zenlevik.meow.profile.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.profile.presenter.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<PreferenceFactory> preferenceFactoryProvider;
  private final Provider<ProfilePresenter> profilePresenterProvider;

  /**
   * No provider is asked for a value here; values are drawn only at injection time.
   */
  public ProfileFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<ProfilePresenter> profilePresenterProvider) {
    // These null checks hold only when Java assertions are enabled; without them a null provider
    // fails later, at get() during injection.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
    assert profilePresenterProvider != null;
    this.profilePresenterProvider = profilePresenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<ProfilePresenter> profilePresenterProvider) {
    return new ProfileFragment_MembersInjector(
        eventBusProvider, preferenceFactoryProvider, profilePresenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The check comes before any write, so a null fragment never causes a partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegating the base field to the base class's injector keeps the event-bus logic shared
    // across fragment injectors.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // The fragment's init needs both of these fields filled before it runs.
    instance.preferenceFactory = preferenceFactoryProvider.get();
    instance.profilePresenter = profilePresenterProvider.get();
  }

  public static void injectPreferenceFactory(
      ProfileFragment instance, Provider<PreferenceFactory> preferenceFactoryProvider) {
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }

  public static void injectProfilePresenter(
      ProfileFragment instance, Provider<ProfilePresenter> profilePresenterProvider) {
    instance.profilePresenter = profilePresenterProvider.get();
  }
}
