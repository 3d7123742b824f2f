/*
 * Fills the injected fields of ApkListFragment from two providers. injectMembers first runs the
 * base fragment's injection with the event-bus provider, then sets pluginHelper and eventBus on
 * the instance.
 */
package com.zenlevik.meow.develop.plugin;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.plugin.PluginHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApkListFragment_MembersInjector implements MembersInjector<ApkListFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<PluginHelper> pluginHelperProvider;

  public ApkListFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider, Provider<PluginHelper> pluginHelperProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // later, when get is called.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert pluginHelperProvider != null;
    this.pluginHelperProvider = pluginHelperProvider;
  }

  public static MembersInjector<ApkListFragment> create(
      Provider<RxEventBus> eventBusProvider, Provider<PluginHelper> pluginHelperProvider) {
    return new ApkListFragment_MembersInjector(eventBusProvider, pluginHelperProvider);
  }

  @Override
  public void injectMembers(ApkListFragment instance) {
    // Rejects null up front so that no provider is asked for a value for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.pluginHelper = pluginHelperProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Single-field helpers that set one member from its provider without running the base injection.
   */
  public static void injectPluginHelper(
      ApkListFragment instance, Provider<PluginHelper> pluginHelperProvider) {
    instance.pluginHelper = pluginHelperProvider.get();
  }

  public static void injectEventBus(
      ApkListFragment instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
