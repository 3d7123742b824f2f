/*
 * Fills CustomizationFragment's injected fields from three Providers. The base class's event bus
 * is set first through BaseFragment_MembersInjector, then convertUtil and presenter. Every
 * injectMembers call asks each Provider again, so whether the fragment gets a shared or a new
 * instance is decided by the Provider. The static inject methods set one field each, for callers
 * that inject fields separately.
 */
package com.zenlevik.meow.profile.customization;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.profile.customization.presenter.CustomizationUpdatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomizationFragment_MembersInjector
    implements MembersInjector<CustomizationFragment> {
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<ConvertUtil> convertUtilProvider;
  private final Provider<CustomizationUpdatePresenter> presenterProvider;

  public CustomizationFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<ConvertUtil> convertUtilProvider,
      Provider<CustomizationUpdatePresenter> presenterProvider) {
    // These asserts only check for null when assertions are enabled. Otherwise a null Provider
    // shows up later, as a NullPointerException in injectMembers.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert convertUtilProvider != null;
    this.convertUtilProvider = convertUtilProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomizationFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<ConvertUtil> convertUtilProvider,
      Provider<CustomizationUpdatePresenter> presenterProvider) {
    return new CustomizationFragment_MembersInjector(
        eventBusProvider, convertUtilProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CustomizationFragment instance) {
    // A null instance fails here, before any Provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own fields.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.convertUtil = convertUtilProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectConvertUtil(
      CustomizationFragment instance, Provider<ConvertUtil> convertUtilProvider) {
    instance.convertUtil = convertUtilProvider.get();
  }

  public static void injectPresenter(
      CustomizationFragment instance, Provider<CustomizationUpdatePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
