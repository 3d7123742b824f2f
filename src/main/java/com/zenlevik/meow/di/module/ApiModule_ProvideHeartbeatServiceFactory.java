/*
 * Hands out a HeartbeatService by running ApiModule.provideHeartbeatService on the ServiceFactory
 * from factoryProvider.
 */
package com.zenlevik.meow.di.module;

import com.zenlevik.api.heartbeat.HeartbeatService;
import com.zenlevik.meow.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class ApiModule_ProvideHeartbeatServiceFactory
    implements Factory<HeartbeatService> {
  private final ApiModule module;
  private final Provider<ServiceFactory> factoryProvider;

  public ApiModule_ProvideHeartbeatServiceFactory(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    // Evaluated only with assertions enabled; otherwise a null module throws NullPointerException
    // later, when get() calls the module.
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public HeartbeatService get() {
    // Preconditions.checkNotNull turns a null result into a NullPointerException carrying the
    // fixed message below.
    return Preconditions.checkNotNull(
        module.provideHeartbeatService(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeartbeatService> create(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    // Static counterpart of the constructor, returning the instance as a Factory.
    return new ApiModule_ProvideHeartbeatServiceFactory(module, factoryProvider);
  }
}
