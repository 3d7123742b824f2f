/*
 * Gives PushMessageService its single presenter field through Dagger's MembersInjector contract.
 */
package com.zenlevik.meow.push;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushMessageService_MembersInjector implements MembersInjector<PushMessageService> {
  private final Provider<PushServicePresenter> presenterProvider;

  public PushMessageService_MembersInjector(Provider<PushServicePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PushMessageService> create(Provider<PushServicePresenter> presenterProvider) {
    return new PushMessageService_MembersInjector(presenterProvider);
  }

  /**
   * Throws on a null target and otherwise takes one presenter from the provider. Whether that
   * presenter is new or shared depends on the provider.
   */
  @Override
  public void injectMembers(PushMessageService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Assigns the presenter directly, with no null check on the instance.
   */
  public static void injectPresenter(PushMessageService instance, Provider<PushServicePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
