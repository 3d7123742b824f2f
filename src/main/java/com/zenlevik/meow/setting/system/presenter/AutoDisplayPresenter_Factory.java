/*
 * Builds AutoDisplayPresenter for Dagger. Each get() takes a DisplayService and a
 * PreferenceFactory from their providers and passes them to the @Inject constructor. It then runs
 * the members injector on the new object. Every call makes a new presenter; this class keeps no
 * instance.
 */
package com.zenlevik.meow.setting.system.presenter;

import com.zenlevik.api.display.DisplayService;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AutoDisplayPresenter_Factory implements Factory<AutoDisplayPresenter> {
  private final MembersInjector<AutoDisplayPresenter> autoDisplayPresenterMembersInjector;

  private final Provider<DisplayService> displayServiceProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public AutoDisplayPresenter_Factory(
      MembersInjector<AutoDisplayPresenter> autoDisplayPresenterMembersInjector,
      Provider<DisplayService> displayServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, in get().
    assert autoDisplayPresenterMembersInjector != null;
    this.autoDisplayPresenterMembersInjector = autoDisplayPresenterMembersInjector;
    assert displayServiceProvider != null;
    this.displayServiceProvider = displayServiceProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  @Override
  public AutoDisplayPresenter get() {
    // Constructs first and injects members afterwards, so fields set by the members injector are
    // not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        autoDisplayPresenterMembersInjector,
        new AutoDisplayPresenter(displayServiceProvider.get(), preferenceFactoryProvider.get()));
  }

  /**
   * Static entry point that only forwards to the constructor, with arguments in the same order.
   */
  public static Factory<AutoDisplayPresenter> create(
      MembersInjector<AutoDisplayPresenter> autoDisplayPresenterMembersInjector,
      Provider<DisplayService> displayServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new AutoDisplayPresenter_Factory(
        autoDisplayPresenterMembersInjector, displayServiceProvider, preferenceFactoryProvider);
  }
}
