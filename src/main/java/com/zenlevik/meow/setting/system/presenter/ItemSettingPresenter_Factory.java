/*
 * Builds ItemSettingPresenter for Dagger. Each get() takes a SystemService and a PreferenceFactory
 * from their providers and calls the @Inject constructor with them in that order. It then applies
 * the members injector to the result. Every call creates a new presenter; nothing is cached here.
 */
package com.zenlevik.meow.setting.system.presenter;

import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ItemSettingPresenter_Factory implements Factory<ItemSettingPresenter> {
  private final MembersInjector<ItemSettingPresenter> itemSettingPresenterMembersInjector;

  private final Provider<SystemService> systemServiceProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public ItemSettingPresenter_Factory(
      MembersInjector<ItemSettingPresenter> itemSettingPresenterMembersInjector,
      Provider<SystemService> systemServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // These asserts run only with Java assertions enabled; otherwise a null provider fails later,
    // in get().
    assert itemSettingPresenterMembersInjector != null;
    this.itemSettingPresenterMembersInjector = itemSettingPresenterMembersInjector;
    assert systemServiceProvider != null;
    this.systemServiceProvider = systemServiceProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  @Override
  public ItemSettingPresenter get() {
    // Member injection runs on the built object, after the constructor has returned.
    return MembersInjectors.injectMembers(
        itemSettingPresenterMembersInjector,
        new ItemSettingPresenter(systemServiceProvider.get(), preferenceFactoryProvider.get()));
  }

  /**
   * Static creator that only forwards to the constructor.
   */
  public static Factory<ItemSettingPresenter> create(
      MembersInjector<ItemSettingPresenter> itemSettingPresenterMembersInjector,
      Provider<SystemService> systemServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new ItemSettingPresenter_Factory(
        itemSettingPresenterMembersInjector, systemServiceProvider, preferenceFactoryProvider);
  }
}
