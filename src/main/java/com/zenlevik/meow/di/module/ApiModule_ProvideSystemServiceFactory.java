/*
 * Supplies a SystemService from ApiModule.provideSystemService, feeding it the ServiceFactory that
 * factoryProvider returns at call time.
 */
package com.zenlevik.meow.di.module;

import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.meow.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class ApiModule_ProvideSystemServiceFactory
    implements Factory<SystemService> {
  private final ApiModule module;
  private final Provider<ServiceFactory> factoryProvider;

  public ApiModule_ProvideSystemServiceFactory(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    // With assertions disabled these lines do nothing, and a null module or provider first fails
    // inside get().
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SystemService get() {
    // The null check converts a null module result into a NullPointerException rather than passing
    // it on.
    return Preconditions.checkNotNull(
        module.provideSystemService(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SystemService> create(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    return new ApiModule_ProvideSystemServiceFactory(module, factoryProvider);
  }
}
