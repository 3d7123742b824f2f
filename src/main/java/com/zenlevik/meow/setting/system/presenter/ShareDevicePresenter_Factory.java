/*
 * Builds ShareDevicePresenter instances for Dagger. get calls the no-argument constructor and then
 * hands the new object to the stored members injector, which fills bindService and eventBus. Each
 * get call makes a new presenter, and create is a static shorthand for the constructor.
 */
package com.zenlevik.meow.setting.system.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShareDevicePresenter_Factory implements Factory<ShareDevicePresenter> {
  private final MembersInjector<ShareDevicePresenter> shareDevicePresenterMembersInjector;

  public ShareDevicePresenter_Factory(
      MembersInjector<ShareDevicePresenter> shareDevicePresenterMembersInjector) {
    assert shareDevicePresenterMembersInjector != null;
    this.shareDevicePresenterMembersInjector = shareDevicePresenterMembersInjector;
  }

  @Override
  public ShareDevicePresenter get() {
    return MembersInjectors.injectMembers(
        shareDevicePresenterMembersInjector, new ShareDevicePresenter());
  }

  public static Factory<ShareDevicePresenter> create(
      MembersInjector<ShareDevicePresenter> shareDevicePresenterMembersInjector) {
    return new ShareDevicePresenter_Factory(shareDevicePresenterMembersInjector);
  }
}
