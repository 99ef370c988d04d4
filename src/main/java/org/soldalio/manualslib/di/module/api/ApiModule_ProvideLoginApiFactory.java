/*
 * Dagger factory for the LoginApi binding: each get() asks the provider for a Retrofit and passes
 * it via the static proxy to ApiModule.provideLoginApi. It caches nothing, so the module method
 * runs on every get().
 */
package org.soldalio.manualslib.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldalio.manualslib.app.api.LoginApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLoginApiFactory implements Factory<LoginApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideLoginApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApi get() {
    return proxyProvideLoginApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideLoginApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideLoginApiFactory(module, retrofitProvider);
  }

  public static LoginApi proxyProvideLoginApi(ApiModule instance, Retrofit retrofit) {
    // A null LoginApi causes a NullPointerException with this message rather than a null
    // injection.
    return Preconditions.checkNotNull(
        instance.provideLoginApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
