/*
 * Builds each PushLogger with its no-arg constructor and then fills its injected fields through
 * the supplied members injector, so init has already run before context is set.
 */
package com.zenlevik.meow.develop.pushtest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PushLogger_Factory implements Factory<PushLogger> {
  private final MembersInjector<PushLogger> pushLoggerMembersInjector;

  public PushLogger_Factory(MembersInjector<PushLogger> pushLoggerMembersInjector) {
    // This check runs only when JVM assertions are enabled.
    assert pushLoggerMembersInjector != null;
    this.pushLoggerMembersInjector = pushLoggerMembersInjector;
  }

  @Override
  public PushLogger get() {
    return MembersInjectors.injectMembers(pushLoggerMembersInjector, new PushLogger());
  }

  public static Factory<PushLogger> create(MembersInjector<PushLogger> pushLoggerMembersInjector) {
    return new PushLogger_Factory(pushLoggerMembersInjector);
  }
}
