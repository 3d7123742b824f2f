/*
 * Dagger factory that builds a SocketInterceptor from a Context and then runs a members injector
 * on the new instance. The static create method wraps both arguments. The constructor asserts they
 * are non-null, and that check only runs when assertions are enabled.
 */
package com.zenlevik.meow.api;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SocketInterceptor_Factory implements Factory<SocketInterceptor> {
  private final MembersInjector<SocketInterceptor> socketInterceptorMembersInjector;

  private final Provider<Context> contextProvider;

  public SocketInterceptor_Factory(
      MembersInjector<SocketInterceptor> socketInterceptorMembersInjector,
      Provider<Context> contextProvider) {
    assert socketInterceptorMembersInjector != null;
    this.socketInterceptorMembersInjector = socketInterceptorMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SocketInterceptor get() {
    // The SocketInterceptor constructor runs its own component injection first; injectMembers then
    // assigns preferenceFactory from this factory's provider, so that value is the one left.
    return MembersInjectors.injectMembers(
        socketInterceptorMembersInjector, new SocketInterceptor(contextProvider.get()));
  }

  public static Factory<SocketInterceptor> create(
      MembersInjector<SocketInterceptor> socketInterceptorMembersInjector,
      Provider<Context> contextProvider) {
    return new SocketInterceptor_Factory(socketInterceptorMembersInjector, contextProvider);
  }
}
