/*
 * Fills the injected fields of a FeedbackFragment: the event bus declared on BaseFragment, set
 * through BaseFragment_MembersInjector, and the presenter, taken from presenterProvider on each
 * injection. injectPresenter sets only the presenter and does no null check of its own.
 */
package com.zenlevik.meow.feedback;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<FeedbackPresenter> presenterProvider;

  public FeedbackFragment_MembersInjector(Provider<RxEventBus> eventBusProvider, Provider<FeedbackPresenter> presenterProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackFragment> create(Provider<RxEventBus> eventBusProvider, Provider<FeedbackPresenter> presenterProvider) {
    return new FeedbackFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // A null instance fails at once with a clear message, rather than later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set before this class's own field, so the superclass part is filled
    // first.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(FeedbackFragment instance, Provider<FeedbackPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
