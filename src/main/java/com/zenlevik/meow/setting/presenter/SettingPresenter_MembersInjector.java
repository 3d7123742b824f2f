/*
 * Dagger members injector that fills SettingPresenter's two package-private injected fields,
 * updateHelper and appStoreHelper, from providers kept since construction; injectMembers sets
 * both, while the static helpers set one field each from a provider passed in.
 */
package com.zenlevik.meow.setting.presenter;

import com.zenlevik.meow.common.utils.UpdateHelper;
import com.zenlevik.meow.store.AppStoreHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<AppStoreHelper> appStoreHelperProvider;

  public SettingPresenter_MembersInjector(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<AppStoreHelper> appStoreHelperProvider) {
    assert updateHelperProvider != null;
    this.updateHelperProvider = updateHelperProvider;
    assert appStoreHelperProvider != null;
    this.appStoreHelperProvider = appStoreHelperProvider;
  }

  public static MembersInjector<SettingPresenter> create(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<AppStoreHelper> appStoreHelperProvider) {
    return new SettingPresenter_MembersInjector(updateHelperProvider, appStoreHelperProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // A null instance is rejected with an explicit NullPointerException before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.updateHelper = updateHelperProvider.get();
    instance.appStoreHelper = appStoreHelperProvider.get();
  }

  /**
   * The static single-field variants do no null check, so a null instance fails at the assignment
   * instead.
   */
  public static void injectUpdateHelper(
      SettingPresenter instance, Provider<UpdateHelper> updateHelperProvider) {
    instance.updateHelper = updateHelperProvider.get();
  }

  public static void injectAppStoreHelper(
      SettingPresenter instance, Provider<AppStoreHelper> appStoreHelperProvider) {
    instance.appStoreHelper = appStoreHelperProvider.get();
  }
}
