/*
 * Dagger factory for the SecurityApi binding: every get() fetches a Retrofit from the provider and
 * calls ApiModule.provideSecurityApi through the static proxy. The factory keeps no instance, so
 * repeated get() calls each reach the module method.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldalio.manualslib.app.api.SecurityApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSecurityApiFactory implements Factory<SecurityApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSecurityApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SecurityApi get() {
    return proxyProvideSecurityApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideSecurityApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSecurityApiFactory(module, retrofitProvider);
  }

  public static SecurityApi proxyProvideSecurityApi(ApiModule instance, Retrofit retrofit) {
    // A null SecurityApi from the module becomes a NullPointerException with this message instead
    // of a null binding.
    return Preconditions.checkNotNull(
        instance.provideSecurityApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
