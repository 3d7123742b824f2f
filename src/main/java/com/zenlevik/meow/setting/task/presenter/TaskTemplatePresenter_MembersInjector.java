/*
 * Fills a TaskTemplatePresenter's defConfig and eventBus fields from two Providers. injectMembers
 * sets both after a null check, while the static injectDefConfig and injectEventBus set one field
 * each without that check.
 */
package com.zenlevik.meow.setting.task.presenter;

import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.task.DefConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskTemplatePresenter_MembersInjector
    implements MembersInjector<TaskTemplatePresenter> {
  private final Provider<DefConfig> defConfigProvider;

  private final Provider<RxEventBus> eventBusProvider;

  public TaskTemplatePresenter_MembersInjector(
      Provider<DefConfig> defConfigProvider, Provider<RxEventBus> eventBusProvider) {
    // The asserts fire only when assertions are enabled, so otherwise a null Provider is accepted
    // until get is called on it.
    assert defConfigProvider != null;
    this.defConfigProvider = defConfigProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<TaskTemplatePresenter> create(
      Provider<DefConfig> defConfigProvider, Provider<RxEventBus> eventBusProvider) {
    return new TaskTemplatePresenter_MembersInjector(defConfigProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(TaskTemplatePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct writes need these fields to be visible from this package. The two assignments are
    // independent, so their order has no effect.
    instance.defConfig = defConfigProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectDefConfig(
      TaskTemplatePresenter instance, Provider<DefConfig> defConfigProvider) {
    instance.defConfig = defConfigProvider.get();
  }

  public static void injectEventBus(
      TaskTemplatePresenter instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
