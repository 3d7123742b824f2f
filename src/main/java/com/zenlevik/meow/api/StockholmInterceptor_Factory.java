/*
 * Dagger factory that builds a StockholmInterceptor from a Context and then assigns its injected
 * members through a members injector. The static create method wraps the two arguments. The
 * constructor asserts that both are non-null, and those checks only take effect when Java
 * assertions are enabled.
 */
package com.zenlevik.meow.api;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StockholmInterceptor_Factory implements Factory<StockholmInterceptor> {
  private final MembersInjector<StockholmInterceptor> stockholmInterceptorMembersInjector;

  private final Provider<Context> contextProvider;

  public StockholmInterceptor_Factory(
      MembersInjector<StockholmInterceptor> stockholmInterceptorMembersInjector,
      Provider<Context> contextProvider) {
    assert stockholmInterceptorMembersInjector != null;
    this.stockholmInterceptorMembersInjector = stockholmInterceptorMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public StockholmInterceptor get() {
    // Each get builds a new instance; MembersInjectors.injectMembers runs the injector on it and
    // then returns that same instance.
    return MembersInjectors.injectMembers(
        stockholmInterceptorMembersInjector, new StockholmInterceptor(contextProvider.get()));
  }

  public static Factory<StockholmInterceptor> create(
      MembersInjector<StockholmInterceptor> stockholmInterceptorMembersInjector,
      Provider<Context> contextProvider) {
    return new StockholmInterceptor_Factory(stockholmInterceptorMembersInjector, contextProvider);
  }
}
