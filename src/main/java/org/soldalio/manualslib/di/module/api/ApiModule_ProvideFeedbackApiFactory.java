/*
 * Dagger factory for the FeedbackApi binding: get() fetches a Retrofit from its provider on each
 * call and hands it to ApiModule.provideFeedbackApi via the static proxy. The factory keeps no
 * instance, so each get() runs the module method anew.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldalio.manualslib.app.api.FeedbackApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFeedbackApiFactory implements Factory<FeedbackApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFeedbackApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedbackApi get() {
    return proxyProvideFeedbackApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideFeedbackApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFeedbackApiFactory(module, retrofitProvider);
  }

  public static FeedbackApi proxyProvideFeedbackApi(ApiModule instance, Retrofit retrofit) {
    // Turns a null result of the provider method into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideFeedbackApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
