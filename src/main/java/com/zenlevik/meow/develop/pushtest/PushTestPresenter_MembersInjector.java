/*
 * Sets PushTestPresenter's pushLogger field from a provider: injectMembers rejects a null
 * instance, and the static injectPushLogger does the same assignment without that check.
 */
package com.zenlevik.meow.develop.pushtest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushTestPresenter_MembersInjector implements MembersInjector<PushTestPresenter> {
  private final Provider<PushLogger> pushLoggerProvider;

  public PushTestPresenter_MembersInjector(Provider<PushLogger> pushLoggerProvider) {
    assert pushLoggerProvider != null;
    this.pushLoggerProvider = pushLoggerProvider;
  }

  public static MembersInjector<PushTestPresenter> create(Provider<PushLogger> pushLoggerProvider) {
    return new PushTestPresenter_MembersInjector(pushLoggerProvider);
  }

  @Override
  public void injectMembers(PushTestPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The logger is fetched once at injection, so the presenter keeps that instance unless it is
    // injected again.
    instance.pushLogger = pushLoggerProvider.get();
  }

  public static void injectPushLogger(PushTestPresenter instance, Provider<PushLogger> pushLoggerProvider) {
    instance.pushLogger = pushLoggerProvider.get();
  }
}
