/*
 * Dagger factory for the SearchApi binding: get() reads a Retrofit from the provider and passes it
 * through the static proxy to ApiModule.provideSearchApi. Because nothing is cached, every get()
 * invokes the module method again.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldalio.manualslib.app.api.SearchApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSearchApiFactory implements Factory<SearchApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSearchApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchApi get() {
    return proxyProvideSearchApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideSearchApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSearchApiFactory(module, retrofitProvider);
  }

  public static SearchApi proxyProvideSearchApi(ApiModule instance, Retrofit retrofit) {
    // Throws a NullPointerException with this message when the module returns a null SearchApi.
    return Preconditions.checkNotNull(
        instance.provideSearchApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
