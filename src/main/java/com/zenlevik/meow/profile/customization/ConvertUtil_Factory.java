/*
 * Builds a new ConvertUtil on every get(), taking the Context from the supplied Provider at that
 * moment. create() is a static shorthand for the constructor.
 */
package com.zenlevik.meow.profile.customization;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConvertUtil_Factory implements Factory<ConvertUtil> {
  private final Provider<Context> contextProvider;

  public ConvertUtil_Factory(Provider<Context> contextProvider) {
    // The assert only runs when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConvertUtil get() {
    return new ConvertUtil(contextProvider.get());
  }

  public static Factory<ConvertUtil> create(Provider<Context> contextProvider) {
    return new ConvertUtil_Factory(contextProvider);
  }
}
