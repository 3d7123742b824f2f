/*
 * Supplies an UpdateHelper by passing a Context and a PreferenceFactory, each fetched from its own
 * provider, into ApplicationModule.provideUpdateHelper and requiring a non-null result.
 */
package com.zenlevik.meow.di.module;

import android.content.Context;

import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.common.utils.UpdateHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class ApplicationModule_ProvideUpdateHelperFactory
    implements Factory<UpdateHelper> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public ApplicationModule_ProvideUpdateHelperFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // All three arguments must be non-null, but these checks take effect only when assertions are
    // enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  @Override
  public UpdateHelper get() {
    // Arguments are evaluated left to right, so contextProvider is asked before
    // preferenceFactoryProvider, and both are asked again on every get().
    return Preconditions.checkNotNull(
        module.provideUpdateHelper(contextProvider.get(), preferenceFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateHelper> create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // Same object as the constructor would give, returned as the Factory interface.
    return new ApplicationModule_ProvideUpdateHelperFactory(
        module, contextProvider, preferenceFactoryProvider);
  }
}
