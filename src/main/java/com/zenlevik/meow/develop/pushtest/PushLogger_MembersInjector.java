/*
 * Fills PushLogger's injected context field from a provider, either on a given instance through
 * injectMembers or through the static helper.
 */
package com.zenlevik.meow.develop.pushtest;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushLogger_MembersInjector implements MembersInjector<PushLogger> {
  private final Provider<Context> contextProvider;

  public PushLogger_MembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PushLogger> create(Provider<Context> contextProvider) {
    return new PushLogger_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(PushLogger instance) {
    // A null instance throws NullPointerException with a message, while injectContext has no such
    // check and fails on null with a plain dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static void injectContext(PushLogger instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
