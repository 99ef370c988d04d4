/*
 * Dagger factory for the FolderApi binding: every get() obtains a Retrofit from the provider and
 * passes it through the static proxy to ApiModule.provideFolderApi. No result is stored, so
 * repeated get() calls reach the module method each time.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldalio.manualslib.app.api.FolderApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFolderApiFactory implements Factory<FolderApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFolderApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FolderApi get() {
    return proxyProvideFolderApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideFolderApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFolderApiFactory(module, retrofitProvider);
  }

  public static FolderApi proxyProvideFolderApi(ApiModule instance, Retrofit retrofit) {
    // Rejects a null FolderApi with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(
        instance.provideFolderApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
