/*
 * Supplies the ServiceFactory by feeding a Context and a BaseUrl, each pulled from its own
 * provider, into ApiModule.provideApiServiceFactory; a null result becomes a NullPointerException
 * carrying the message below.
 */
package com.zenlevik.meow.di.module;

import android.content.Context;

import com.zenlevik.meow.api.BaseUrl;
import com.zenlevik.meow.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class ApiModule_ProvideApiServiceFactoryFactory
    implements Factory<ServiceFactory> {
  private final ApiModule module;
  private final Provider<Context> contextProvider;
  private final Provider<BaseUrl> baseUrlProvider;

  public ApiModule_ProvideApiServiceFactoryFactory(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<BaseUrl> baseUrlProvider) {
    // Checked only with assertions enabled, so null providers otherwise pass construction
    // unnoticed.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public ServiceFactory get() {
    // Java evaluates arguments left to right, so the Context is fetched before the BaseUrl, and
    // any work behind baseUrlProvider runs second.
    return Preconditions.checkNotNull(
        module.provideApiServiceFactory(contextProvider.get(), baseUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceFactory> create(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<BaseUrl> baseUrlProvider) {
    return new ApiModule_ProvideApiServiceFactoryFactory(
        module, contextProvider, baseUrlProvider);
  }
}
