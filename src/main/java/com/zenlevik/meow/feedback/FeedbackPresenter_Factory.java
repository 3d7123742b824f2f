/*
 * Creates a new FeedbackPresenter on each get(). It builds one with a FeedbackService from its
 * provider, then runs the members injector on it, so that any injectable fields or methods in its
 * class hierarchy are filled before it is returned. The constructor's null checks are asserts,
 * active only when assertions are enabled.
 */
package com.zenlevik.meow.feedback;

import com.zenlevik.api.feedback.FeedbackService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

  private final Provider<FeedbackService> feedbackServiceProvider;

  public FeedbackPresenter_Factory(MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector, Provider<FeedbackService> feedbackServiceProvider) {
    assert feedbackPresenterMembersInjector != null;
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    assert feedbackServiceProvider != null;
    this.feedbackServiceProvider = feedbackServiceProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Construction has to come first, because the members injector works on an instance that
    // already exists.
    return MembersInjectors.injectMembers(feedbackPresenterMembersInjector, new FeedbackPresenter(feedbackServiceProvider.get()));
  }

  public static Factory<FeedbackPresenter> create(MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector, Provider<FeedbackService> feedbackServiceProvider) {
    return new FeedbackPresenter_Factory(feedbackPresenterMembersInjector, feedbackServiceProvider);
  }
}
