/*
 * Dagger factory for the FeedbackService binding: get() takes a FeedbackApi from the provider and
 * passes it via the static proxy to FeedbackModule.provideFeedbackService, which constructs a new
 * service on it. Nothing is cached here, so each get() produces another service object.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldalio.manualslib.app.api.FeedbackApi;
import org.soldalio.manualslib.mvp.service.FeedbackService;

public final class FeedbackModule_ProvideFeedbackServiceFactory implements Factory<FeedbackService> {
  private final FeedbackModule module;

  private final Provider<FeedbackApi> feedbackApiProvider;

  public FeedbackModule_ProvideFeedbackServiceFactory(FeedbackModule module, Provider<FeedbackApi> feedbackApiProvider) {
    this.module = module;
    this.feedbackApiProvider = feedbackApiProvider;
  }

  @Override
  public FeedbackService get() {
    return proxyProvideFeedbackService(module, feedbackApiProvider.get());
  }

  public static FeedbackModule_ProvideFeedbackServiceFactory create(
      FeedbackModule module, Provider<FeedbackApi> feedbackApiProvider) {
    return new FeedbackModule_ProvideFeedbackServiceFactory(module, feedbackApiProvider);
  }

  public static FeedbackService proxyProvideFeedbackService(FeedbackModule instance, FeedbackApi feedbackApi) {
    // Throws a NullPointerException with this message if the module method returns null instead of
    // a service.
    return Preconditions.checkNotNull(
        instance.provideFeedbackService(feedbackApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
