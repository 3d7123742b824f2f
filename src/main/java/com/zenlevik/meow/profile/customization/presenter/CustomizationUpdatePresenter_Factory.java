/*
 * Supplies CustomizationUpdatePresenter instances. get() calls the constructor with the current
 * service and PreferenceFactory from their Providers. It then passes the new presenter through the
 * members injector, which fills any injected fields on it or BasePresenter before it is returned.
 * Each get() builds a separate presenter, so each call also makes its own CustomizationPreference
 * through factory.create. create() only wraps the constructor.
 */
package com.zenlevik.meow.profile.customization.presenter;

import com.zenlevik.api.account.customization.CustomizationService;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomizationUpdatePresenter_Factory
    implements Factory<CustomizationUpdatePresenter> {
  private final MembersInjector<CustomizationUpdatePresenter>
      customizationUpdatePresenterMembersInjector;
  private final Provider<CustomizationService> serviceProvider;
  private final Provider<PreferenceFactory> factoryProvider;

  public CustomizationUpdatePresenter_Factory(
      MembersInjector<CustomizationUpdatePresenter> customizationUpdatePresenterMembersInjector,
      Provider<CustomizationService> serviceProvider,
      Provider<PreferenceFactory> factoryProvider) {
    // These asserts check for null only when assertions are enabled.
    assert customizationUpdatePresenterMembersInjector != null;
    this.customizationUpdatePresenterMembersInjector = customizationUpdatePresenterMembersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CustomizationUpdatePresenter get() {
    // The constructor runs before member injection, so member-injected fields are still unset
    // inside the constructor. injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        customizationUpdatePresenterMembersInjector,
        new CustomizationUpdatePresenter(serviceProvider.get(), factoryProvider.get()));
  }

  public static Factory<CustomizationUpdatePresenter> create(
      MembersInjector<CustomizationUpdatePresenter> customizationUpdatePresenterMembersInjector,
      Provider<CustomizationService> serviceProvider,
      Provider<PreferenceFactory> factoryProvider) {
    return new CustomizationUpdatePresenter_Factory(
        customizationUpdatePresenterMembersInjector, serviceProvider, factoryProvider);
  }
}
