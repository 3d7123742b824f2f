/*
 * Supplies a TaskService by asking ApiModule.provideTaskService for one on every get() call, using
 * a ServiceFactory freshly taken from its provider.
 */
package com.zenlevik.meow.di.module;

import com.zenlevik.api.task.TaskService;
import com.zenlevik.meow.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideTaskServiceFactory implements Factory<TaskService> {
  private final ApiModule module;

  private final Provider<ServiceFactory> factoryProvider;

  public ApiModule_ProvideTaskServiceFactory(ApiModule module, Provider<ServiceFactory> factoryProvider) {
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public TaskService get() {
    // A null from the module method throws a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(module.provideTaskService(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskService> create(ApiModule module, Provider<ServiceFactory> factoryProvider) {
    return new ApiModule_ProvideTaskServiceFactory(module, factoryProvider);
  }
}
