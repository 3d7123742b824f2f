/*
 * Dagger members injector for SettingFragment. It holds providers for the event bus, the settings
 * presenter and AppStoreHelper. injectMembers rejects a null instance, lets BaseFragment's
 * injector set the event bus, then assigns the presenter and the store helper from their
 * providers. The static helpers each set just one of those fields.
 */
package com.zenlevik.meow.setting.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.presenter.SettingPresenter;
import com.zenlevik.meow.store.AppStoreHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<SettingPresenter> settingPresenterProvider;
  private final Provider<AppStoreHelper> appStoreHelperProvider;

  public SettingFragment_MembersInjector(Provider<RxEventBus> eventBusProvider, Provider<SettingPresenter> settingPresenterProvider, Provider<AppStoreHelper> appStoreHelperProvider) {  
    // These asserts only run with JVM assertions enabled. Otherwise a null provider is stored and
    // fails when get is first called.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
    assert settingPresenterProvider != null;
    this.settingPresenterProvider = settingPresenterProvider;  
    assert appStoreHelperProvider != null;
    this.appStoreHelperProvider = appStoreHelperProvider;
  }

  public static MembersInjector<SettingFragment> create(Provider<RxEventBus> eventBusProvider, Provider<SettingPresenter> settingPresenterProvider, Provider<AppStoreHelper> appStoreHelperProvider) {
    return new SettingFragment_MembersInjector(eventBusProvider, settingPresenterProvider, appStoreHelperProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's event-bus field is set first, then this fragment's two fields, each from a
    // fresh get.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.settingPresenter = settingPresenterProvider.get();
    instance.appStoreHelper = appStoreHelperProvider.get();
  }

  /**
   * Sets only the presenter; the event bus and AppStoreHelper fields are left as they are.
   */
  public static void injectSettingPresenter(SettingFragment instance, Provider<SettingPresenter> settingPresenterProvider) {
    instance.settingPresenter = settingPresenterProvider.get();
  }

  /**
   * Sets only the AppStoreHelper, which the fragment later passes to SettingListAdapter in
   * initView.
   */
  public static void injectAppStoreHelper(SettingFragment instance, Provider<AppStoreHelper> appStoreHelperProvider) {
    instance.appStoreHelper = appStoreHelperProvider.get();
  }
}
