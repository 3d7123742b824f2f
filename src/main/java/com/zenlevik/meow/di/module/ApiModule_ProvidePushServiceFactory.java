/*
 * Creates a PushService on each get() via ApiModule.providePushService, using the ServiceFactory
 * taken from factoryProvider.
 */
package com.zenlevik.meow.di.module;

import com.zenlevik.api.push.PushService;
import com.zenlevik.meow.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidePushServiceFactory implements Factory<PushService> {
  private final ApiModule module;
  private final Provider<ServiceFactory> factoryProvider;

  public ApiModule_ProvidePushServiceFactory(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    // Assertions here run only when enabled; otherwise null arguments are accepted and fail at
    // get().
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PushService get() {
    // A null from providePushService throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.providePushService(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushService> create(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    return new ApiModule_ProvidePushServiceFactory(module, factoryProvider);
  }
}
