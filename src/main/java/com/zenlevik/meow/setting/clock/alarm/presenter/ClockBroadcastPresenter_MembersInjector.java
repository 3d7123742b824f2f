/*
 * Fills four fields of a ClockBroadcastPresenter (context, app repository, task service and
 * preference factory) from Dagger providers. The constructor, or create, stores the providers.
 * Each injectMembers call then takes one value from each provider and assigns it straight to the
 * presenter's fields, so those fields must be reachable from this package. The static inject
 * methods set a single field from the provider they are given.
 */
package com.zenlevik.meow.setting.clock.alarm.presenter;

import android.content.Context;

import com.zenlevik.api.task.TaskService;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.db.repository.AppRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClockBroadcastPresenter_MembersInjector implements MembersInjector<ClockBroadcastPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public ClockBroadcastPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<AppRepository> appRepositoryProvider, Provider<TaskService> taskServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, on its first get() call.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appRepositoryProvider != null;
    this.appRepositoryProvider = appRepositoryProvider;
    assert taskServiceProvider != null;
    this.taskServiceProvider = taskServiceProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  public static MembersInjector<ClockBroadcastPresenter> create(Provider<Context> contextProvider,
      Provider<AppRepository> appRepositoryProvider, Provider<TaskService> taskServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new ClockBroadcastPresenter_MembersInjector(contextProvider, appRepositoryProvider, taskServiceProvider, preferenceFactoryProvider);
  }

  @Override
  public void injectMembers(ClockBroadcastPresenter instance) {
    // A null instance is rejected before any provider is called, so no provider value is created
    // for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is read on every injection, so injecting two presenters calls each get()
    // twice.
    instance.context = contextProvider.get();
    instance.appRepository = appRepositoryProvider.get();
    instance.taskService = taskServiceProvider.get();
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }

  /**
   * The static helpers do not null-check the instance, so a null instance fails with a
   * NullPointerException at the field assignment.
   */
  public static void injectContext(ClockBroadcastPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectAppRepository(ClockBroadcastPresenter instance, Provider<AppRepository> appRepositoryProvider) {
    instance.appRepository = appRepositoryProvider.get();
  }

  public static void injectTaskService(ClockBroadcastPresenter instance, Provider<TaskService> taskServiceProvider) {
    instance.taskService = taskServiceProvider.get();
  }

  public static void injectPreferenceFactory(ClockBroadcastPresenter instance, Provider<PreferenceFactory> preferenceFactoryProvider) {
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }
}
