/*
 * Fills the three @Inject fields of CreateTaskFragment from their providers, after first running
 * BaseFragment's own eventBus injection. Every injectMembers call calls get() on each provider
 * again, so whether instances are shared depends on how those providers are scoped. The static
 * helpers each set one field on their own.
 */
package com.zenlevik.meow.setting.task.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.task.DefConfig;
import com.zenlevik.meow.setting.task.presenter.CreateTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTaskFragment_MembersInjector implements MembersInjector<CreateTaskFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<CreateTaskPresenter> createTaskPresenterProvider;

  private final Provider<DefConfig> defConfigProvider;

  public CreateTaskFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<CreateTaskPresenter> createTaskPresenterProvider,
      Provider<DefConfig> defConfigProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert createTaskPresenterProvider != null;
    this.createTaskPresenterProvider = createTaskPresenterProvider;
    assert defConfigProvider != null;
    this.defConfigProvider = defConfigProvider;
  }

  public static MembersInjector<CreateTaskFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<CreateTaskPresenter> createTaskPresenterProvider,
      Provider<DefConfig> defConfigProvider) {
    return new CreateTaskFragment_MembersInjector(
        eventBusProvider, createTaskPresenterProvider, defConfigProvider);
  }

  @Override
  public void injectMembers(CreateTaskFragment instance) {
    // Injecting into null fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.createTaskPresenter = createTaskPresenterProvider.get();
    instance.defConfig = defConfigProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only the presenter field, using a fresh get() from the given provider.
   */
  public static void injectCreateTaskPresenter(
      CreateTaskFragment instance, Provider<CreateTaskPresenter> createTaskPresenterProvider) {
    instance.createTaskPresenter = createTaskPresenterProvider.get();
  }

  public static void injectDefConfig(
      CreateTaskFragment instance, Provider<DefConfig> defConfigProvider) {
    instance.defConfig = defConfigProvider.get();
  }

  public static void injectEventBus(
      CreateTaskFragment instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
