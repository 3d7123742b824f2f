/*
 * Returns a FeedbackService built by ApiModule.provideFeedbackService from the ServiceFactory that
 * factoryProvider hands back on each call.
 */
package com.zenlevik.meow.di.module;

import com.zenlevik.api.feedback.FeedbackService;
import com.zenlevik.meow.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class ApiModule_ProvideFeedbackServiceFactory
    implements Factory<FeedbackService> {
  private final ApiModule module;
  private final Provider<ServiceFactory> factoryProvider;

  public ApiModule_ProvideFeedbackServiceFactory(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    // These lines only take effect when assertions are enabled; without that, a null argument is
    // accepted here.
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public FeedbackService get() {
    // Every get() asks factoryProvider again, so whether the ServiceFactory is shared depends on
    // that provider, not on this class.
    return Preconditions.checkNotNull(
        module.provideFeedbackService(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackService> create(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    return new ApiModule_ProvideFeedbackServiceFactory(module, factoryProvider);
  }
}
