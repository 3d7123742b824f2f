/*
 * Supplies DeviceGuideActivity's presenter field from a Dagger provider. injectMembers refuses a
 * null activity and then assigns presenterProvider.get(). injectPresenter sets the same field from
 * a provider the caller passes in, with no null check. create builds the injector through the
 * constructor and returns it as the MembersInjector interface.
 */
package com.zenlevik.meow.bind.view;

import com.zenlevik.meow.bind.presenter.DeviceGuidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceGuideActivity_MembersInjector
    implements MembersInjector<DeviceGuideActivity> {
  private final Provider<DeviceGuidePresenter> presenterProvider;

  public DeviceGuideActivity_MembersInjector(Provider<DeviceGuidePresenter> presenterProvider) {
    // Runs only with assertions enabled, so a null provider may instead fail at the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceGuideActivity> create(
      Provider<DeviceGuidePresenter> presenterProvider) {
    return new DeviceGuideActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeviceGuideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() happens on each injection.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DeviceGuideActivity instance, Provider<DeviceGuidePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
