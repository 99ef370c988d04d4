/*
 * Lets the graph obtain LastTextSearchDBService by calling
 * SearchModule.provideLastTextSearchDBService on the held module whenever get runs. The static
 * proxy throws NullPointerException if that lookup returns null, so a missing service fails at
 * injection instead of later in the caller.
 */
package org.soldalio.manualslib.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.soldalio.manualslib.mvp.service.db.LastTextSearchDBService;

/**
 * Needs no API: the service comes from DaoServiceFactory, which must be initialised first.
 */
public final class SearchModule_ProvideLastTextSearchDBServiceFactory implements Factory<LastTextSearchDBService> {
  private final SearchModule module;

  public SearchModule_ProvideLastTextSearchDBServiceFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public LastTextSearchDBService get() {
    return proxyProvideLastTextSearchDBService(module);
  }

  public static SearchModule_ProvideLastTextSearchDBServiceFactory create(SearchModule module) {
    return new SearchModule_ProvideLastTextSearchDBServiceFactory(module);
  }

  public static LastTextSearchDBService proxyProvideLastTextSearchDBService(SearchModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLastTextSearchDBService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
