/*
 * Creates a RomService each time get() is called, passing the ServiceFactory from factoryProvider
 * to ApiModule.provideRomService.
 */
package com.zenlevik.meow.di.module;

import com.zenlevik.api.rom.RomService;
import com.zenlevik.meow.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class ApiModule_ProvideRomServiceFactory implements Factory<RomService> {
  private final ApiModule module;
  private final Provider<ServiceFactory> factoryProvider;

  public ApiModule_ProvideRomServiceFactory(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    // Non-null rules for both arguments, enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RomService get() {
    // The module is invoked afresh on every call, and a null result raises NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideRomService(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RomService> create(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    return new ApiModule_ProvideRomServiceFactory(module, factoryProvider);
  }
}
