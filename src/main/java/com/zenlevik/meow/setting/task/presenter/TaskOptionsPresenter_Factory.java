/*
 * Builds TaskOptionsPresenter instances for Dagger: each get call creates one with the no-argument
 * constructor and then passes it to a stored MembersInjector that fills its injected fields. The
 * injector is supplied once, through create or the constructor, and is reused for every presenter
 * this factory returns.
 */
package com.zenlevik.meow.setting.task.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TaskOptionsPresenter_Factory implements Factory<TaskOptionsPresenter> {
  private final MembersInjector<TaskOptionsPresenter> taskOptionsPresenterMembersInjector;

  public TaskOptionsPresenter_Factory(
      MembersInjector<TaskOptionsPresenter> taskOptionsPresenterMembersInjector) {
    // The assert runs only when Java assertions are enabled, so otherwise a null injector is
    // stored without any error here.
    assert taskOptionsPresenterMembersInjector != null;
    this.taskOptionsPresenterMembersInjector = taskOptionsPresenterMembersInjector;
  }

  @Override
  public TaskOptionsPresenter get() {
    // Each call returns a new presenter, and its fields are already set when it is returned.
    return MembersInjectors.injectMembers(
        taskOptionsPresenterMembersInjector, new TaskOptionsPresenter());
  }

  public static Factory<TaskOptionsPresenter> create(
      MembersInjector<TaskOptionsPresenter> taskOptionsPresenterMembersInjector) {
    return new TaskOptionsPresenter_Factory(taskOptionsPresenterMembersInjector);
  }
}
