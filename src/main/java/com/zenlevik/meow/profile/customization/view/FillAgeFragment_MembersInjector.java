/*
 * Fills a FillAgeFragment's injectable fields from two providers. The event bus is set through the
 * base fragment's injector, and updatePresenter is assigned directly from its provider's get.
 * Whether a call returns a shared or new presenter depends on the provider.
 */
package com.zenlevik.meow.profile.customization.view;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.profile.customization.presenter.CustomizationUpdatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillAgeFragment_MembersInjector implements MembersInjector<FillAgeFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<CustomizationUpdatePresenter> updatePresenterProvider;

  public FillAgeFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<CustomizationUpdatePresenter> updatePresenterProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later at get.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert updatePresenterProvider != null;
    this.updatePresenterProvider = updatePresenterProvider;
  }

  public static MembersInjector<FillAgeFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<CustomizationUpdatePresenter> updatePresenterProvider) {
    return new FillAgeFragment_MembersInjector(eventBusProvider, updatePresenterProvider);
  }

  @Override
  public void injectMembers(FillAgeFragment instance) {
    // A null fragment fails fast, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared in the base fragment are filled first, then this fragment's own field.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.updatePresenter = updatePresenterProvider.get();
  }

  /**
   * Assigns only updatePresenter, for callers that inject that one field on its own.
   */
  public static void injectUpdatePresenter(
      FillAgeFragment instance,
      Provider<CustomizationUpdatePresenter> updatePresenterProvider) {
    instance.updatePresenter = updatePresenterProvider.get();
  }
}
