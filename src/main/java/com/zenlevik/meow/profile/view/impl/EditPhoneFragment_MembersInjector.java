/*
 * Fills an EditPhoneFragment's injected fields from three providers. injectMembers first lets the
 * base-class injector set its event bus. It then sets preferenceFactory, presenter and this
 * class's own eventBus. The event bus provider is therefore asked twice; both fields hold the same
 * object only if that provider returns the same instance. The static inject methods set one field
 * each from a given provider.
 */
package com.zenlevik.meow.profile.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.profile.presenter.EditPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPhoneFragment_MembersInjector
    implements MembersInjector<EditPhoneFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  private final Provider<EditPhonePresenter> presenterProvider;

  public EditPhoneFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<EditPhonePresenter> presenterProvider) {
    // Assertions run only when enabled at runtime, so a null provider may otherwise go unnoticed
    // until get() is first called on it.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditPhoneFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<EditPhonePresenter> presenterProvider) {
    return new EditPhoneFragment_MembersInjector(
        eventBusProvider, preferenceFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EditPhoneFragment instance) {
    // A null fragment fails fast with an explicit NullPointerException rather than on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own, matching the order a subclass needs if
    // the base relies on them.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.preferenceFactory = preferenceFactoryProvider.get();
    instance.presenter = presenterProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Each static helper fetches a fresh value from its provider and sets only that one field.
   */
  public static void injectPreferenceFactory(
      EditPhoneFragment instance, Provider<PreferenceFactory> preferenceFactoryProvider) {
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }

  public static void injectPresenter(
      EditPhoneFragment instance, Provider<EditPhonePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectEventBus(
      EditPhoneFragment instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
