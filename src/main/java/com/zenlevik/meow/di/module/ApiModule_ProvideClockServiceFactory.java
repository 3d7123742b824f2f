/*
 * Supplies a ClockService to the dependency graph: each get() call takes a ServiceFactory from its
 * provider, passes it to ApiModule.provideClockService and returns the result. A null result is
 * rejected with a NullPointerException.
 */
package com.zenlevik.meow.di.module;

import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.meow.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideClockServiceFactory implements Factory<ClockService> {
  private final ApiModule module;

  private final Provider<ServiceFactory> factoryProvider;

  public ApiModule_ProvideClockServiceFactory(ApiModule module, Provider<ServiceFactory> factoryProvider) {
    // These asserts only run when the JVM has assertions enabled, so a null argument is otherwise
    // caught only at get() time.
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ClockService get() {
    // Nothing is cached here, so every call reaches provideClockService again; any sharing of
    // instances depends on the module and provider.
    return Preconditions.checkNotNull(module.provideClockService(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClockService> create(ApiModule module, Provider<ServiceFactory> factoryProvider) {
    return new ApiModule_ProvideClockServiceFactory(module, factoryProvider);
  }
}
