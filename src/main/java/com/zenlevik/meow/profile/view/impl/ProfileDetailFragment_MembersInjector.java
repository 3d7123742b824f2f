/*
 * Fills the dependency fields of a ProfileDetailFragment from three providers that are captured
 * when the injector is built, either directly or through create. injectMembers pulls one value
 * from each provider at call time. The event bus goes through the base-fragment injector, and the
 * presenter and preference factory are written straight into the fragment's package-visible
 * fields. The two static helpers do those same single-field writes without needing an injector
 * instance.
 */
package com.zenlevik.meow.profile.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.profile.presenter.ProfileDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileDetailFragment_MembersInjector
    implements MembersInjector<ProfileDetailFragment> {
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<ProfileDetailPresenter> profileDetailPresenterProvider;
  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  /**
   * Only stores the providers; no provider is asked for a value until injectMembers or a static
   * helper runs.
   */
  public ProfileDetailFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<ProfileDetailPresenter> profileDetailPresenterProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // These asserts reject a null provider only when Java assertions are enabled; otherwise a null
    // is stored and fails later at get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert profileDetailPresenterProvider != null;
    this.profileDetailPresenterProvider = profileDetailPresenterProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  public static MembersInjector<ProfileDetailFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<ProfileDetailPresenter> profileDetailPresenterProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new ProfileDetailFragment_MembersInjector(
        eventBusProvider, profileDetailPresenterProvider, preferenceFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileDetailFragment instance) {
    // A null fragment is rejected before any field is touched, so a failed call leaves nothing
    // half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited event-bus field is filled through the base class's own injector, so that
    // field's injection logic lives in one place.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // Each get() asks the provider anew; whether the presenter is shared or freshly built depends
    // on how the provider is scoped.
    instance.profileDetailPresenter = profileDetailPresenterProvider.get();
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }

  public static void injectProfileDetailPresenter(
      ProfileDetailFragment instance,
      Provider<ProfileDetailPresenter> profileDetailPresenterProvider) {
    instance.profileDetailPresenter = profileDetailPresenterProvider.get();
  }

  public static void injectPreferenceFactory(
      ProfileDetailFragment instance, Provider<PreferenceFactory> preferenceFactoryProvider) {
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }
}
