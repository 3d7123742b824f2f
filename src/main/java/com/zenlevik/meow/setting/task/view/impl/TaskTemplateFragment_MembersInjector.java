/*
 * Sets TaskTemplateFragment's @Inject fields from three Dagger providers. injectMembers sets
 * BaseFragment's event bus first, then defConfig, then the presenter. Whether get() returns a new
 * or shared object depends on each provider's scope. The two static methods each set a single
 * field without touching the others.
 */
package com.zenlevik.meow.setting.task.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.task.DefConfig;
import com.zenlevik.meow.setting.task.presenter.TaskTemplatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskTemplateFragment_MembersInjector
    implements MembersInjector<TaskTemplateFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<DefConfig> defConfigProvider;

  private final Provider<TaskTemplatePresenter> taskTemplatePresenterProvider;

  public TaskTemplateFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<DefConfig> defConfigProvider,
      Provider<TaskTemplatePresenter> taskTemplatePresenterProvider) {
    // These asserts take effect only with JVM assertions enabled; otherwise a null provider
    // surfaces at get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert defConfigProvider != null;
    this.defConfigProvider = defConfigProvider;
    assert taskTemplatePresenterProvider != null;
    this.taskTemplatePresenterProvider = taskTemplatePresenterProvider;
  }

  public static MembersInjector<TaskTemplateFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<DefConfig> defConfigProvider,
      Provider<TaskTemplatePresenter> taskTemplatePresenterProvider) {
    return new TaskTemplateFragment_MembersInjector(
        eventBusProvider, defConfigProvider, taskTemplatePresenterProvider);
  }

  @Override
  public void injectMembers(TaskTemplateFragment instance) {
    // A null instance is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // defConfig is filled here, so it is present when initRV passes it to the adapter after
    // injection.
    instance.defConfig = defConfigProvider.get();
    instance.taskTemplatePresenter = taskTemplatePresenterProvider.get();
  }

  /**
   * Sets only defConfig, leaving the event bus and presenter as they are.
   */
  public static void injectDefConfig(
      TaskTemplateFragment instance, Provider<DefConfig> defConfigProvider) {
    instance.defConfig = defConfigProvider.get();
  }

  /**
   * Sets only the presenter; it still needs attachView before it can call back into the fragment.
   */
  public static void injectTaskTemplatePresenter(
      TaskTemplateFragment instance, Provider<TaskTemplatePresenter> taskTemplatePresenterProvider) {
    instance.taskTemplatePresenter = taskTemplatePresenterProvider.get();
  }
}
