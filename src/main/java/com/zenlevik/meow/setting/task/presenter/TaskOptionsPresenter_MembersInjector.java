/*
 * Sets the three injected fields of a TaskOptionsPresenter (context, defConfig and appRepository)
 * from Providers held for the injector's lifetime. injectMembers checks for null and then fills
 * all three in one pass. The static injectContext, injectDefConfig and injectAppRepository each
 * set a single field, so a caller can inject one dependency on its own. Each Provider is queried
 * on every injection, so whether presenters share an object depends on the Provider passed in.
 */
package com.zenlevik.meow.setting.task.presenter;

import android.content.Context;

import com.zenlevik.meow.db.repository.AppRepository;
import com.zenlevik.meow.setting.task.DefConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskOptionsPresenter_MembersInjector
    implements MembersInjector<TaskOptionsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<DefConfig> defConfigProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  public TaskOptionsPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<DefConfig> defConfigProvider,
      Provider<AppRepository> appRepositoryProvider) {
    // These asserts run only with assertions enabled; without them a null Provider is stored and
    // fails with a NullPointerException when injection calls get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert defConfigProvider != null;
    this.defConfigProvider = defConfigProvider;
    assert appRepositoryProvider != null;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static MembersInjector<TaskOptionsPresenter> create(
      Provider<Context> contextProvider,
      Provider<DefConfig> defConfigProvider,
      Provider<AppRepository> appRepositoryProvider) {
    return new TaskOptionsPresenter_MembersInjector(
        contextProvider, defConfigProvider, appRepositoryProvider);
  }

  @Override
  public void injectMembers(TaskOptionsPresenter instance) {
    // A null presenter is rejected up front with an explicit message instead of failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they must not be private in TaskOptionsPresenter.
    instance.context = contextProvider.get();
    instance.defConfig = defConfigProvider.get();
    instance.appRepository = appRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do not check instance for null.
   */
  public static void injectContext(
      TaskOptionsPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectDefConfig(
      TaskOptionsPresenter instance, Provider<DefConfig> defConfigProvider) {
    instance.defConfig = defConfigProvider.get();
  }

  public static void injectAppRepository(
      TaskOptionsPresenter instance, Provider<AppRepository> appRepositoryProvider) {
    instance.appRepository = appRepositoryProvider.get();
  }
}
