/*
 * Fills EditAvatarFragment's three injected fields (the upload presenter, the preference factory
 * and the event bus) from Dagger providers held since construction. injectMembers assigns all
 * three in one pass and calls each provider's get() on every call. The three static helpers each
 * fill a single field.
 */
package com.zenlevik.meow.profile.view.impl;

import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.profile.presenter.AvatarUploadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAvatarFragment_MembersInjector
    implements MembersInjector<EditAvatarFragment> {
  private final Provider<AvatarUploadPresenter> presenterProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  private final Provider<RxEventBus> eventBusProvider;

  /**
   * Each parameter has its own type, so passing the providers in the wrong order fails to compile.
   */
  public EditAvatarFragment_MembersInjector(
      Provider<AvatarUploadPresenter> presenterProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<RxEventBus> eventBusProvider) {
    // These asserts run only when assertions are enabled; otherwise null providers are stored as
    // given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<EditAvatarFragment> create(
      Provider<AvatarUploadPresenter> presenterProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider,
      Provider<RxEventBus> eventBusProvider) {
    return new EditAvatarFragment_MembersInjector(
        presenterProvider, preferenceFactoryProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(EditAvatarFragment instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No base-class injector is called, because eventBus is declared on EditAvatarFragment itself
    // rather than inherited.
    instance.presenter = presenterProvider.get();
    instance.preferenceFactory = preferenceFactoryProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * The static helpers make no null check, so a null instance throws a NullPointerException at the
   * assignment.
   */
  public static void injectPresenter(
      EditAvatarFragment instance, Provider<AvatarUploadPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPreferenceFactory(
      EditAvatarFragment instance, Provider<PreferenceFactory> preferenceFactoryProvider) {
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }

  public static void injectEventBus(
      EditAvatarFragment instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
