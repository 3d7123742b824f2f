/*
 * Hands out a NewTaskService by running ApiModule.provideNewTaskService on the ServiceFactory that
 * factoryProvider returns, never returning null.
 */
package com.zenlevik.meow.di.module;

import com.zenlevik.api.setting.task.NewTaskService;
import com.zenlevik.meow.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class ApiModule_ProvideNewTaskServiceFactory
    implements Factory<NewTaskService> {
  private final ApiModule module;
  private final Provider<ServiceFactory> factoryProvider;

  public ApiModule_ProvideNewTaskServiceFactory(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    // Only checked when assertions are enabled, so a null argument can otherwise reach get()
    // unchallenged.
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NewTaskService get() {
    // This class stores no result; each get() calls the module method again.
    return Preconditions.checkNotNull(
        module.provideNewTaskService(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewTaskService> create(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    // Equivalent to the constructor, typed as Factory.
    return new ApiModule_ProvideNewTaskServiceFactory(module, factoryProvider);
  }
}
