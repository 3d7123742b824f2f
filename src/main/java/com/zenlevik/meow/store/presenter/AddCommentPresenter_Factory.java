/*
 * Builds AddCommentPresenter instances for Dagger. Each get call takes an AppStoreService from its
 * provider, constructs a new presenter, then passes it through the members injector before
 * returning it. The static create method only wraps the two dependencies in a factory.
 */
package com.zenlevik.meow.store.presenter;

import com.zenlevik.api.store.AppStoreService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddCommentPresenter_Factory implements Factory<AddCommentPresenter> {
  private final MembersInjector<AddCommentPresenter> addCommentPresenterMembersInjector;
  private final Provider<AppStoreService> appStoreServiceProvider;

  public AddCommentPresenter_Factory(
      MembersInjector<AddCommentPresenter> addCommentPresenterMembersInjector,
      Provider<AppStoreService> appStoreServiceProvider) {
    // The asserts reject null dependencies only when the JVM runs with assertions enabled;
    // otherwise a null surfaces later, in get.
    assert addCommentPresenterMembersInjector != null;
    this.addCommentPresenterMembersInjector = addCommentPresenterMembersInjector;
    assert appStoreServiceProvider != null;
    this.appStoreServiceProvider = appStoreServiceProvider;
  }

  @Override
  public AddCommentPresenter get() {
    return MembersInjectors.injectMembers(
        addCommentPresenterMembersInjector,
        new AddCommentPresenter(appStoreServiceProvider.get()));
  }

  public static Factory<AddCommentPresenter> create(
      MembersInjector<AddCommentPresenter> addCommentPresenterMembersInjector,
      Provider<AppStoreService> appStoreServiceProvider) {
    return new AddCommentPresenter_Factory(
        addCommentPresenterMembersInjector, appStoreServiceProvider);
  }
}
