/*
 * Member injection for TaskRepeatFragment. The fragment has no @Inject fields of its own, so
 * injectMembers only fills BaseFragment's event bus.
 */
package com.zenlevik.meow.setting.task.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskRepeatFragment_MembersInjector
    implements MembersInjector<TaskRepeatFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  public TaskRepeatFragment_MembersInjector(Provider<RxEventBus> eventBusProvider) {
    // Checked only when JVM assertions are enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<TaskRepeatFragment> create(
      Provider<RxEventBus> eventBusProvider) {
    return new TaskRepeatFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(TaskRepeatFragment instance) {
    // A null instance is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
  }
}
