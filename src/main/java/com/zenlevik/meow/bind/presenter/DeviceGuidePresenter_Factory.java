/*
 * Factory that builds a DeviceGuidePresenter for the dependency graph. It holds one provider per
 * constructor argument plus a members injector. Each get call pulls values from the three
 * providers, constructs a new presenter, runs the members injector on it and then returns it.
 */
package com.zenlevik.meow.bind.presenter;

import com.zenlevik.api.bind.BindService;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeviceGuidePresenter_Factory implements Factory<DeviceGuidePresenter> {
  private final MembersInjector<DeviceGuidePresenter> deviceGuidePresenterMembersInjector;
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<BindService> bindServiceProvider;
  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public DeviceGuidePresenter_Factory(
      MembersInjector<DeviceGuidePresenter> deviceGuidePresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<BindService> bindServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null argument is stored
    // as is, and calling get on it later throws a NullPointerException.
    assert deviceGuidePresenterMembersInjector != null;
    this.deviceGuidePresenterMembersInjector = deviceGuidePresenterMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert bindServiceProvider != null;
    this.bindServiceProvider = bindServiceProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  @Override
  public DeviceGuidePresenter get() {
    // The constructor runs before member injection, so injected fields are not yet set while it
    // runs. The presenter's constructor only uses its own arguments, so this order works.
    return MembersInjectors.injectMembers(
        deviceGuidePresenterMembersInjector,
        new DeviceGuidePresenter(
            eventBusProvider.get(), bindServiceProvider.get(), preferenceFactoryProvider.get()));
  }

  /**
   * Static entry point that wraps the four arguments in a new factory. Nothing is cached here, so
   * each get call on the result builds a separate presenter.
   */
  public static Factory<DeviceGuidePresenter> create(
      MembersInjector<DeviceGuidePresenter> deviceGuidePresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<BindService> bindServiceProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new DeviceGuidePresenter_Factory(
        deviceGuidePresenterMembersInjector,
        eventBusProvider,
        bindServiceProvider,
        preferenceFactoryProvider);
  }
}
