/*
 * Fills an EditPasswordFragment's inherited event bus, through BaseFragment_MembersInjector, and
 * its own presenter from two providers held since construction; each injectMembers call asks both
 * providers again.
 */
package com.zenlevik.meow.profile.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.profile.presenter.EditPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPasswordFragment_MembersInjector
    implements MembersInjector<EditPasswordFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<EditPasswordPresenter> presenterProvider;

  public EditPasswordFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider, Provider<EditPasswordPresenter> presenterProvider) {
    // These asserts check only with assertions enabled; otherwise a null provider is stored as
    // given.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditPasswordFragment> create(
      Provider<RxEventBus> eventBusProvider, Provider<EditPasswordPresenter> presenterProvider) {
    return new EditPasswordFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EditPasswordFragment instance) {
    // A null instance is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Fills only the presenter, leaves the inherited event bus untouched, and makes no null check on
   * the instance.
   */
  public static void injectPresenter(
      EditPasswordFragment instance, Provider<EditPasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
