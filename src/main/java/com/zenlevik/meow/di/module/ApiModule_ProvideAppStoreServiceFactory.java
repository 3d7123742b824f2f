/*
 * Yields an AppStoreService by handing the ServiceFactory obtained from factoryProvider to
 * ApiModule.provideAppStoreService.
 */
package com.zenlevik.meow.di.module;

import com.zenlevik.api.store.AppStoreService;
import com.zenlevik.meow.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class ApiModule_ProvideAppStoreServiceFactory
    implements Factory<AppStoreService> {
  private final ApiModule module;
  private final Provider<ServiceFactory> factoryProvider;

  public ApiModule_ProvideAppStoreServiceFactory(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    // Active only when assertions are enabled; with them off, a null module or provider surfaces
    // as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AppStoreService get() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideAppStoreService(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppStoreService> create(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    return new ApiModule_ProvideAppStoreServiceFactory(module, factoryProvider);
  }
}
