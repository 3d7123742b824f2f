/*
 * Produces TaskTemplatePresenter objects by calling the injectable no-argument constructor and
 * then running the stored MembersInjector, which sets defConfig and eventBus. One injector is
 * given at construction and reused for every presenter, and create is the static entry point that
 * wraps it.
 */
package com.zenlevik.meow.setting.task.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TaskTemplatePresenter_Factory implements Factory<TaskTemplatePresenter> {
  private final MembersInjector<TaskTemplatePresenter> taskTemplatePresenterMembersInjector;

  public TaskTemplatePresenter_Factory(
      MembersInjector<TaskTemplatePresenter> taskTemplatePresenterMembersInjector) {
    assert taskTemplatePresenterMembersInjector != null;
    this.taskTemplatePresenterMembersInjector = taskTemplatePresenterMembersInjector;
  }

  @Override
  public TaskTemplatePresenter get() {
    // Each call creates a new instance, and its fields are filled before the presenter is
    // returned.
    return MembersInjectors.injectMembers(
        taskTemplatePresenterMembersInjector, new TaskTemplatePresenter());
  }

  public static Factory<TaskTemplatePresenter> create(
      MembersInjector<TaskTemplatePresenter> taskTemplatePresenterMembersInjector) {
    return new TaskTemplatePresenter_Factory(taskTemplatePresenterMembersInjector);
  }
}
