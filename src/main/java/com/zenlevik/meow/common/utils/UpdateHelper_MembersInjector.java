/*
 * Dagger members injector that sets UpdateHelper's injected context field from a Context provider.
 * injectMembers rejects a null instance. The static injectContext sets the same field but has no
 * null check.
 */
package com.zenlevik.meow.common.utils;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateHelper_MembersInjector implements MembersInjector<UpdateHelper> {
  private final Provider<Context> contextProvider;

  public UpdateHelper_MembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<UpdateHelper> create(Provider<Context> contextProvider) {
    return new UpdateHelper_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(UpdateHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This replaces the context passed to the constructor, but cachePath and configPreference were
    // already built from that earlier context.
    instance.context = contextProvider.get();
  }

  public static void injectContext(UpdateHelper instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
