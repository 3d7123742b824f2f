/*
 * Dagger members injector that fills a FillPlateNoFragment's injected fields from two providers.
 * injectMembers first sets the base-class event bus through BaseFragment_MembersInjector and then
 * sets updatePresenter. Each call takes whatever value the providers give at that moment.
 */
package com.zenlevik.meow.profile.customization.view;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.profile.customization.presenter.CustomizationUpdatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillPlateNoFragment_MembersInjector implements MembersInjector<FillPlateNoFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<CustomizationUpdatePresenter> updatePresenterProvider;

  public FillPlateNoFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<CustomizationUpdatePresenter> updatePresenterProvider) {
    // These checks run only when Java assertions are enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert updatePresenterProvider != null;
    this.updatePresenterProvider = updatePresenterProvider;
  }

  public static MembersInjector<FillPlateNoFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<CustomizationUpdatePresenter> updatePresenterProvider) {
    return new FillPlateNoFragment_MembersInjector(eventBusProvider, updatePresenterProvider);
  }

  @Override
  public void injectMembers(FillPlateNoFragment instance) {
    // A null target fails at once, before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass's own presenter field.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.updatePresenter = updatePresenterProvider.get();
  }

  /**
   * Sets only updatePresenter and leaves the event bus untouched.
   */
  public static void injectUpdatePresenter(
      FillPlateNoFragment instance,
      Provider<CustomizationUpdatePresenter> updatePresenterProvider) {
    instance.updatePresenter = updatePresenterProvider.get();
  }
}
