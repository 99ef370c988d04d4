package org.soldalio.manualslib.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldalio.manualslib.app.api.SearchApi;
import org.soldalio.manualslib.mvp.service.SearchService;

/**
 * Supplies a SearchService to the dependency graph. Each get takes a SearchApi from its provider
 * and hands it to SearchModule.provideSearchService through the static proxy. That method builds a
 * new service every time, so one shared SearchService exists only when the component scopes this
 * factory.
 */
public final class SearchModule_ProvideSearchServiceFactory implements Factory<SearchService> {
  private final SearchModule module;

  private final Provider<SearchApi> searchApiProvider;

  public SearchModule_ProvideSearchServiceFactory(SearchModule module, Provider<SearchApi> searchApiProvider) {
    this.module = module;
    this.searchApiProvider = searchApiProvider;
  }

  @Override
  public SearchService get() {
    return proxyProvideSearchService(module, searchApiProvider.get());
  }

  public static SearchModule_ProvideSearchServiceFactory create(
      SearchModule module, Provider<SearchApi> searchApiProvider) {
    return new SearchModule_ProvideSearchServiceFactory(module, searchApiProvider);
  }

  public static SearchService proxyProvideSearchService(SearchModule instance, SearchApi searchApi) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideSearchService(searchApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
