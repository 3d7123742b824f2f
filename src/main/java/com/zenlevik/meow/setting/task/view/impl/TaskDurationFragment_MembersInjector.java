/*
 * Injects TaskDurationFragment by running only BaseFragment's eventBus injection, because this
 * fragment declares no @Inject fields of its own, even though it builds and injects a fragment
 * component.
 */
package com.zenlevik.meow.setting.task.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskDurationFragment_MembersInjector implements MembersInjector<TaskDurationFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  public TaskDurationFragment_MembersInjector(Provider<RxEventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<TaskDurationFragment> create(Provider<RxEventBus> eventBusProvider) {
    return new TaskDurationFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(TaskDurationFragment instance) {
    // A null target fails at once instead of inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
  }
}
