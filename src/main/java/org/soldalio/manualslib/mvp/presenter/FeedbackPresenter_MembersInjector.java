/*
 * Sets FeedbackPresenter's @Inject FeedbackService field for Dagger. It reads the provider once
 * per injectMembers call and assigns the package-private field directly, which works because this
 * class shares the presenter's package.
 */
package org.soldalio.manualslib.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldalio.manualslib.mvp.service.FeedbackService;

public final class FeedbackPresenter_MembersInjector implements MembersInjector<FeedbackPresenter> {
  private final Provider<FeedbackService> feedbackServiceProvider;

  public FeedbackPresenter_MembersInjector(Provider<FeedbackService> feedbackServiceProvider) {
    this.feedbackServiceProvider = feedbackServiceProvider;
  }

  public static MembersInjector<FeedbackPresenter> create(
      Provider<FeedbackService> feedbackServiceProvider) {
    return new FeedbackPresenter_MembersInjector(feedbackServiceProvider);
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    injectFeedbackService(instance, feedbackServiceProvider.get());
  }

  public static void injectFeedbackService(
      FeedbackPresenter instance, FeedbackService feedbackService) {
    instance.feedbackService = feedbackService;
  }
}
