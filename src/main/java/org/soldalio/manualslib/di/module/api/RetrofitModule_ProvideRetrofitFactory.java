/*
 * Lets the dependency graph obtain Retrofit through RetrofitModule. With no other dependency, the
 * factory holds only the module. The static proxy calls provideRetrofit directly and throws
 * NullPointerException if the module returns null.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Each get calls the module, which builds a new Retrofit; the component keeps one.
 */
public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideRetrofitFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return proxyProvideRetrofit(module);
  }

  public static RetrofitModule_ProvideRetrofitFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideRetrofitFactory(module);
  }

  public static Retrofit proxyProvideRetrofit(RetrofitModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
