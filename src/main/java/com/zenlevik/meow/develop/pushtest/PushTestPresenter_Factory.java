/*
 * Builds each PushTestPresenter with its empty constructor and then injects pushLogger through the
 * supplied members injector, with create as a static shortcut.
 */
package com.zenlevik.meow.develop.pushtest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PushTestPresenter_Factory implements Factory<PushTestPresenter> {
  private final MembersInjector<PushTestPresenter> pushTestPresenterMembersInjector;

  public PushTestPresenter_Factory(MembersInjector<PushTestPresenter> pushTestPresenterMembersInjector) {
    assert pushTestPresenterMembersInjector != null;
    this.pushTestPresenterMembersInjector = pushTestPresenterMembersInjector;
  }

  @Override
  public PushTestPresenter get() {
    // Every get call builds a new presenter whose pushLogger comes from whatever the injector's
    // provider returns.
    return MembersInjectors.injectMembers(pushTestPresenterMembersInjector, new PushTestPresenter());
  }

  public static Factory<PushTestPresenter> create(MembersInjector<PushTestPresenter> pushTestPresenterMembersInjector) {
    return new PushTestPresenter_Factory(pushTestPresenterMembersInjector);
  }
}
