/*
 * Builds EditPhonePresenter instances for Dagger. Each get() asks the three stored providers for a
 * Context, an AccountService and a PreferenceFactory, and passes them to the presenter's
 * constructor. It then runs the members injector over the new object before handing it out. The
 * providers are fixed when the factory is built, so their own scoping decides whether presenters
 * share these dependencies.
 */
package com.zenlevik.meow.profile.presenter;

import android.content.Context;

import com.zenlevik.api.account.AccountService;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditPhonePresenter_Factory implements Factory<EditPhonePresenter> {
  private final MembersInjector<EditPhonePresenter> editPhonePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public EditPhonePresenter_Factory(
      MembersInjector<EditPhonePresenter> editPhonePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // These asserts only run when the JVM has assertions enabled. Without that, a null provider is
    // stored silently and only fails with a NullPointerException inside get().
    assert editPhonePresenterMembersInjector != null;
    this.editPhonePresenterMembersInjector = editPhonePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  @Override
  public EditPhonePresenter get() {
    // Constructor injection happens first and member injection second. Any injected fields or
    // methods are therefore not yet set while the EditPhonePresenter constructor runs.
    return MembersInjectors.injectMembers(
        editPhonePresenterMembersInjector,
        new EditPhonePresenter(
            contextProvider.get(), accountServiceProvider.get(), preferenceFactoryProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface, so
   * callers depend only on that type.
   */
  public static Factory<EditPhonePresenter> create(
      MembersInjector<EditPhonePresenter> editPhonePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new EditPhonePresenter_Factory(
        editPhonePresenterMembersInjector,
        contextProvider,
        accountServiceProvider,
        preferenceFactoryProvider);
  }
}
