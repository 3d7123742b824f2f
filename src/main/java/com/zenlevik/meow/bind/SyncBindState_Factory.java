/*
 * Dagger factory that constructs a new SyncBindState from the provider's SystemService on each
 * get() call, so each call also starts a fresh daemon Timer. create wraps a provider in this
 * factory.
 */
package com.zenlevik.meow.bind;

import com.zenlevik.api.setting.system.SystemService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncBindState_Factory implements Factory<SyncBindState> {
  private final Provider<SystemService> systemServiceProvider;

  public SyncBindState_Factory(Provider<SystemService> systemServiceProvider) {
    assert systemServiceProvider != null;
    this.systemServiceProvider = systemServiceProvider;
  }

  @Override
  public SyncBindState get() {
    return new SyncBindState(systemServiceProvider.get());
  }

  public static Factory<SyncBindState> create(Provider<SystemService> systemServiceProvider) {
    return new SyncBindState_Factory(systemServiceProvider);
  }
}
