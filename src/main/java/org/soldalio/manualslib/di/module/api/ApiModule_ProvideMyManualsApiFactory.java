/*
 * Dagger factory for the MyManualsApi binding: each get() draws a Retrofit from its provider and
 * forwards it through the static proxy to ApiModule.provideMyManualsApi. The factory stores
 * nothing, so the module method is called on every get().
 */
package org.soldalio.manualslib.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldalio.manualslib.app.api.MyManualsApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMyManualsApiFactory implements Factory<MyManualsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMyManualsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyManualsApi get() {
    return proxyProvideMyManualsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideMyManualsApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMyManualsApiFactory(module, retrofitProvider);
  }

  public static MyManualsApi proxyProvideMyManualsApi(ApiModule instance, Retrofit retrofit) {
    // A null result from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideMyManualsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
