/*
 * Dagger factory for the ManualApi binding: get() takes a Retrofit from the provider each time and
 * calls ApiModule.provideManualApi through the static proxy. No instance is kept here, so every
 * get() repeats the module call.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldalio.manualslib.app.api.ManualApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideManualApiFactory implements Factory<ManualApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideManualApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ManualApi get() {
    return proxyProvideManualApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideManualApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideManualApiFactory(module, retrofitProvider);
  }

  public static ManualApi proxyProvideManualApi(ApiModule instance, Retrofit retrofit) {
    // Rejects a null ManualApi by throwing a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideManualApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
