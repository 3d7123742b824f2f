/*
 * Supplies a DefConfig by calling ApplicationModule.provideDefConfig, which takes no dependencies,
 * and rejecting a null result.
 */
package com.zenlevik.meow.di.module;

import com.zenlevik.meow.setting.task.DefConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class ApplicationModule_ProvideDefConfigFactory implements Factory<DefConfig> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDefConfigFactory(ApplicationModule module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public DefConfig get() {
    // Each call invokes the module method again; no DefConfig is kept here.
    return Preconditions.checkNotNull(
        module.provideDefConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DefConfig> create(ApplicationModule module) {
    return new ApplicationModule_ProvideDefConfigFactory(module);
  }
}
