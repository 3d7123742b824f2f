/*
 * Supplies an AccountService on demand by passing the ServiceFactory from factoryProvider into
 * ApiModule.provideAccountService and refusing a null result.
 */
package com.zenlevik.meow.di.module;

import com.zenlevik.api.account.AccountService;
import com.zenlevik.meow.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class ApiModule_ProvideAccountServiceFactory implements Factory<AccountService> {
  private final ApiModule module;
  private final Provider<ServiceFactory> factoryProvider;

  public ApiModule_ProvideAccountServiceFactory(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    // These assertions only run when Java assertions are enabled; otherwise a null argument is
    // stored and fails later, inside get().
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AccountService get() {
    // Each call re-runs the module method; this class itself caches nothing.
    return Preconditions.checkNotNull(
        module.provideAccountService(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountService> create(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    return new ApiModule_ProvideAccountServiceFactory(module, factoryProvider);
  }
}
