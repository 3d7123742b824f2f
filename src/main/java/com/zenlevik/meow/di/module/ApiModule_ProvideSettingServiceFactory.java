/*
 * Supplies a SettingService by calling ApiModule.provideSettingService with the ServiceFactory
 * from factoryProvider and insisting the result is non-null.
 */
package com.zenlevik.meow.di.module;

import com.zenlevik.api.setting.SettingService;
import com.zenlevik.meow.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class ApiModule_ProvideSettingServiceFactory
    implements Factory<SettingService> {
  private final ApiModule module;
  private final Provider<ServiceFactory> factoryProvider;

  public ApiModule_ProvideSettingServiceFactory(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    // Checked only with assertions enabled; a null argument otherwise stays in the field until
    // get() dereferences it.
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SettingService get() {
    // factoryProvider.get() runs before the module method on every call; nothing is cached here.
    return Preconditions.checkNotNull(
        module.provideSettingService(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingService> create(
      ApiModule module, Provider<ServiceFactory> factoryProvider) {
    return new ApiModule_ProvideSettingServiceFactory(module, factoryProvider);
  }
}
