/*
 * Fills the injectable fields of a comment fragment from providers. injectMembers sets the base
 * class's event bus first, then the presenter and the handler, asking each provider once per
 * fragment. The static helpers each set a single field, for callers that inject fields one at a
 * time.
 */
package com.zenlevik.meow.store.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.WeakHandler;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.store.presenter.AddCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCommentFragment_MembersInjector implements MembersInjector<AddCommentFragment> {
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<AddCommentPresenter> commentPresenterProvider;
  private final Provider<WeakHandler> handlerProvider;

  public AddCommentFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<AddCommentPresenter> commentPresenterProvider,
      Provider<WeakHandler> handlerProvider) {
    // These assertions are checked only when the JVM has assertions enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert commentPresenterProvider != null;
    this.commentPresenterProvider = commentPresenterProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector<AddCommentFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<AddCommentPresenter> commentPresenterProvider,
      Provider<WeakHandler> handlerProvider) {
    return new AddCommentFragment_MembersInjector(
        eventBusProvider, commentPresenterProvider, handlerProvider);
  }

  @Override
  public void injectMembers(AddCommentFragment instance) {
    // A null fragment is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment's own field goes through its injector, so superclass fields are set first.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.commentPresenter = commentPresenterProvider.get();
    instance.handler = handlerProvider.get();
  }

  public static void injectCommentPresenter(
      AddCommentFragment instance, Provider<AddCommentPresenter> commentPresenterProvider) {
    // Asks the provider on each call; whether that returns a new instance depends on the
    // provider's scope.
    instance.commentPresenter = commentPresenterProvider.get();
  }

  public static void injectHandler(
      AddCommentFragment instance, Provider<WeakHandler> handlerProvider) {
    instance.handler = handlerProvider.get();
  }
}
