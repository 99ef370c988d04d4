/*
 * Dagger factory for the InfoApi binding: get() pulls a Retrofit from its provider and runs
 * ApiModule.provideInfoApi through the static proxy. The factory holds no cached value, so each
 * get() calls the module again.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldalio.manualslib.app.api.InfoApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideInfoApiFactory implements Factory<InfoApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideInfoApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InfoApi get() {
    return proxyProvideInfoApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideInfoApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideInfoApiFactory(module, retrofitProvider);
  }

  public static InfoApi proxyProvideInfoApi(ApiModule instance, Retrofit retrofit) {
    // A null InfoApi from the module stops here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideInfoApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
