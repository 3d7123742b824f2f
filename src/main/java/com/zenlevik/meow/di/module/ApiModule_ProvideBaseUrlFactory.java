/*
 * Yields the API BaseUrl by calling ApiModule.provideBaseUrl with the EnvProvider obtained from
 * providerProvider, so the URL reflects the environment current at each get() call.
 */
package com.zenlevik.meow.di.module;

import com.zenlevik.meow.api.BaseUrl;
import com.zenlevik.meow.api.EnvProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class ApiModule_ProvideBaseUrlFactory implements Factory<BaseUrl> {
  private final ApiModule module;
  private final Provider<EnvProvider> providerProvider;

  public ApiModule_ProvideBaseUrlFactory(
      ApiModule module, Provider<EnvProvider> providerProvider) {
    // Assertions guard construction only when enabled; otherwise nulls pass through to get().
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public BaseUrl get() {
    return Preconditions.checkNotNull(
        module.provideBaseUrl(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseUrl> create(
      ApiModule module, Provider<EnvProvider> providerProvider) {
    // Static entry point returning the same object as the constructor, typed as the Factory
    // interface.
    return new ApiModule_ProvideBaseUrlFactory(module, providerProvider);
  }
}
