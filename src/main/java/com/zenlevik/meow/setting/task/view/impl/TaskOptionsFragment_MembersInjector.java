/*
 * Sets the @Inject fields of TaskOptionsFragment from Dagger providers. injectMembers runs
 * BaseFragment's event bus injection first, then sets the fragment's own presenter and eventBus
 * fields. The static inject methods each set one field.
 */
package com.zenlevik.meow.setting.task.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.task.presenter.TaskOptionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskOptionsFragment_MembersInjector
    implements MembersInjector<TaskOptionsFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<TaskOptionsPresenter> taskOptionsPresenterProvider;

  public TaskOptionsFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<TaskOptionsPresenter> taskOptionsPresenterProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert taskOptionsPresenterProvider != null;
    this.taskOptionsPresenterProvider = taskOptionsPresenterProvider;
  }

  public static MembersInjector<TaskOptionsFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<TaskOptionsPresenter> taskOptionsPresenterProvider) {
    return new TaskOptionsFragment_MembersInjector(eventBusProvider, taskOptionsPresenterProvider);
  }

  @Override
  public void injectMembers(TaskOptionsFragment instance) {
    // A null instance is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass's event bus is filled first. The fragment also declares its own eventBus
    // field, set below by a second get(); whether both hold the same object depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.taskOptionsPresenter = taskOptionsPresenterProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectTaskOptionsPresenter(
      TaskOptionsFragment instance, Provider<TaskOptionsPresenter> taskOptionsPresenterProvider) {
    instance.taskOptionsPresenter = taskOptionsPresenterProvider.get();
  }

  public static void injectEventBus(
      TaskOptionsFragment instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
