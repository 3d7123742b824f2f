/*
 * Returns a DisplayService by passing factoryProvider's ServiceFactory into
 * ApiModule.provideDisplayService and requiring the result to be non-null.
 */
package com.zenlevik.meow.di.module;

import com.zenlevik.api.display.DisplayService;
import com.zenlevik.meow.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class ApiModule_ProvideDisplayServiceFactory
    implements Factory<DisplayService> {
  private final ApiModule module;
  private final Provider<ServiceFactory> factoryProvider;

  public ApiModule_ProvideDisplayServiceFactory(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    // Run only with assertions enabled; a null module or provider otherwise goes unnoticed until
    // get().
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DisplayService get() {
    // Each call asks factoryProvider again and re-runs the module method; nothing is stored in
    // this class.
    return Preconditions.checkNotNull(
        module.provideDisplayService(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DisplayService> create(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    // Same result as calling the constructor directly, exposed as the Factory interface type.
    return new ApiModule_ProvideDisplayServiceFactory(module, factoryProvider);
  }
}
