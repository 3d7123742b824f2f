/*
 * Injects EnvironmentFragment in two steps. The inherited event bus goes through
 * BaseFragment_MembersInjector first, then the package-private presenter field gets a value from
 * its provider. The static injectPresenter sets only the presenter field, without the event bus
 * and without a null check.
 */
package com.zenlevik.meow.develop.environment;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class EnvironmentFragment_MembersInjector implements MembersInjector<EnvironmentFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  /**
   * Each injection calls get() once. Whether that yields a new EnvironmentPresenter depends on the
   * provider's scope.
   */
  private final Provider<EnvironmentPresenter> presenterProvider;

  public EnvironmentFragment_MembersInjector(Provider<RxEventBus> eventBusProvider,
      Provider<EnvironmentPresenter> presenterProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnvironmentFragment> create(Provider<RxEventBus> eventBusProvider,
      Provider<EnvironmentPresenter> presenterProvider) {
    return new EnvironmentFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EnvironmentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled before this class's own field.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(EnvironmentFragment instance,
      Provider<EnvironmentPresenter> presenterProvider) {
    // Unlike injectMembers, a null instance fails here with a NullPointerException from the field
    // write.
    instance.presenter = presenterProvider.get();
  }
}
