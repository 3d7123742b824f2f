/*
 * Builds an EnvironmentPresenter each time get() is called. Each call takes a PreferenceFactory
 * and a LogoutHelper from their providers, calls the @Inject constructor, then runs the members
 * injector on the new object. The constructor calls setListener on the helper it receives, so
 * every get() registers the newest presenter with that helper. The static create gives the same
 * result as calling the constructor.
 */
package com.zenlevik.meow.develop.environment;

import com.zenlevik.meow.common.LogoutHelper;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EnvironmentPresenter_Factory implements Factory<EnvironmentPresenter> {
  /**
   * Applied to each new presenter after its constructor returns.
   */
  private final MembersInjector<EnvironmentPresenter> environmentPresenterMembersInjector;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  private final Provider<LogoutHelper> logoutHelperProvider;

  public EnvironmentPresenter_Factory(
      MembersInjector<EnvironmentPresenter> environmentPresenterMembersInjector,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<LogoutHelper> logoutHelperProvider) {
    // These asserts only run when JVM assertions are enabled.
    assert environmentPresenterMembersInjector != null;
    this.environmentPresenterMembersInjector = environmentPresenterMembersInjector;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
    assert logoutHelperProvider != null;
    this.logoutHelperProvider = logoutHelperProvider;
  }

  @Override
  public EnvironmentPresenter get() {
    // The provider results are passed in constructor parameter order: preferences first, then the
    // logout helper.
    return MembersInjectors.injectMembers(environmentPresenterMembersInjector, new EnvironmentPresenter(
        preferenceFactoryProvider.get(), logoutHelperProvider.get()));
  }

  public static Factory<EnvironmentPresenter> create(
      MembersInjector<EnvironmentPresenter> environmentPresenterMembersInjector,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<LogoutHelper> logoutHelperProvider) {
    return new EnvironmentPresenter_Factory(environmentPresenterMembersInjector, preferenceFactoryProvider, logoutHelperProvider);
  }
}
