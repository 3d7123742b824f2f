/*
 * Supplies a WeakHandler from ApplicationModule.provideWeakHandler, which takes no dependencies,
 * refusing a null return.
 */
package com.zenlevik.meow.di.module;

import com.zenlevik.meow.common.WeakHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class ApplicationModule_ProvideWeakHandlerFactory implements Factory<WeakHandler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideWeakHandlerFactory(ApplicationModule module) {
    // This guard is active only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public WeakHandler get() {
    // Each get() builds its result through the module anew; this class caches nothing.
    return Preconditions.checkNotNull(
        module.provideWeakHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeakHandler> create(ApplicationModule module) {
    return new ApplicationModule_ProvideWeakHandlerFactory(module);
  }
}
