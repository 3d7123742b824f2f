/*
 * Produces a BindService by asking ApiModule.provideBindService, given the ServiceFactory that
 * factoryProvider returns, and rejects a null result.
 */
package com.zenlevik.meow.di.module;

import com.zenlevik.api.bind.BindService;
import com.zenlevik.meow.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class ApiModule_ProvideBindServiceFactory
    implements Factory<BindService> {
  private final ApiModule module;
  private final Provider<ServiceFactory> factoryProvider;

  public ApiModule_ProvideBindServiceFactory(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    // Both fields must be non-null; these assert lines enforce that only when assertions are
    // enabled.
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BindService get() {
    // No instance is kept here: every get() calls the module again with a newly requested
    // ServiceFactory.
    return Preconditions.checkNotNull(
        module.provideBindService(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindService> create(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    return new ApiModule_ProvideBindServiceFactory(module, factoryProvider);
  }
}
