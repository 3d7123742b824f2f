/*
 * Dagger factory for AvatarUploadPresenter. Each get builds a new presenter from the current
 * context, UploadManager and AccountService provider values. It then runs the members injector on
 * that presenter and returns it, so no instance is cached here. create is a static shortcut for
 * the constructor.
 */
package com.zenlevik.meow.profile.presenter;

import android.content.Context;

import com.qiniu.android.storage.UploadManager;
import com.zenlevik.api.account.AccountService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AvatarUploadPresenter_Factory implements Factory<AvatarUploadPresenter> {
  private final MembersInjector<AvatarUploadPresenter> avatarUploadPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<AccountService> accountServiceProvider;

  public AvatarUploadPresenter_Factory(
      MembersInjector<AvatarUploadPresenter> avatarUploadPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<AccountService> accountServiceProvider) {
    // Like the checks below, this runs only with assertions enabled; otherwise null arguments are
    // stored unchecked.
    assert avatarUploadPresenterMembersInjector != null;
    this.avatarUploadPresenterMembersInjector = avatarUploadPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert uploadManagerProvider != null;
    this.uploadManagerProvider = uploadManagerProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public AvatarUploadPresenter get() {
    // Constructor injection happens first, then member injection on the same object, which
    // MembersInjectors.injectMembers returns.
    return MembersInjectors.injectMembers(
        avatarUploadPresenterMembersInjector,
        new AvatarUploadPresenter(
            contextProvider.get(), uploadManagerProvider.get(), accountServiceProvider.get()));
  }

  /**
   * Takes the same four arguments as the constructor and wraps them in a new factory.
   */
  public static Factory<AvatarUploadPresenter> create(
      MembersInjector<AvatarUploadPresenter> avatarUploadPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<AccountService> accountServiceProvider) {
    return new AvatarUploadPresenter_Factory(
        avatarUploadPresenterMembersInjector,
        contextProvider,
        uploadManagerProvider,
        accountServiceProvider);
  }
}
