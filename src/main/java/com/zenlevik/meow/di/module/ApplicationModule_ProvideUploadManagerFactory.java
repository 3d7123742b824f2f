/*
 * Supplies the UploadManager by calling ApplicationModule.provideUploadManager, which takes no
 * arguments, and turning a null result into a NullPointerException.
 */
package com.zenlevik.meow.di.module;

import com.qiniu.android.storage.UploadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class ApplicationModule_ProvideUploadManagerFactory
    implements Factory<UploadManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideUploadManagerFactory(ApplicationModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public UploadManager get() {
    // No instance is held here; every get() calls the module method again.
    return Preconditions.checkNotNull(
        module.provideUploadManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideUploadManagerFactory(module);
  }
}
