/*
 * Dagger factory for the BookmarkApi binding: each get() takes a Retrofit from its provider and
 * calls ApiModule.provideBookmarkApi through the static proxy method. Nothing is cached here, so
 * every get() calls the module method again.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldalio.manualslib.app.api.BookmarkApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideBookmarkApiFactory implements Factory<BookmarkApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideBookmarkApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookmarkApi get() {
    return proxyProvideBookmarkApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideBookmarkApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideBookmarkApiFactory(module, retrofitProvider);
  }

  public static BookmarkApi proxyProvideBookmarkApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException with this message instead of a
    // null binding.
    return Preconditions.checkNotNull(
        instance.provideBookmarkApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
