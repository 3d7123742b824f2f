/*
 * Produces a CustomizationService through ApiModule.provideCustomizationService, using the
 * ServiceFactory currently supplied by factoryProvider.
 */
package com.zenlevik.meow.di.module;

import com.zenlevik.api.account.customization.CustomizationService;
import com.zenlevik.meow.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class ApiModule_ProvideCustomizationServiceFactory
    implements Factory<CustomizationService> {
  private final ApiModule module;
  private final Provider<ServiceFactory> factoryProvider;

  public ApiModule_ProvideCustomizationServiceFactory(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    // These preconditions are checked only when assertions are enabled, so with them off a null
    // argument is kept and fails at the first get().
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CustomizationService get() {
    // A null from the module method ends in a NullPointerException with the message below, not a
    // null return.
    return Preconditions.checkNotNull(
        module.provideCustomizationService(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomizationService> create(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    return new ApiModule_ProvideCustomizationServiceFactory(module, factoryProvider);
  }
}
